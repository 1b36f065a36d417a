// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/** Stand-in for the Open Source Physics trail: the line through the points that it was given. */
public class ElementTrail extends Element {
  /** Skips a point equal to the last one. */
  public boolean noRepeat;
  private final Path2D.Double path = new Path2D.Double();

  public synchronized void addPoint(double x, double y) {
    Point2D last = path.getCurrentPoint();
    if (last == null) path.moveTo(x, y);
    else if (!noRepeat || last.getX() != x || last.getY() != y) path.lineTo(x, y);
  }

  public synchronized void clear() { path.reset(); }

  @Override public synchronized void draw(PlottingPanel2D panel, Graphics2D g) {
    setPen(g);
    g.draw(panel.toPixels().createTransformedShape(path));
  }
}
