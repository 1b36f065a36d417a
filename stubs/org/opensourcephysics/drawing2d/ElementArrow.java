// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

/** Stand-in for the Open Source Physics arrow: from (x, y) to (x + sizeX*scalex, y + sizeY*scaley). */
public class ElementArrow extends Element {
  public double scalex = 1;
  public double scaley = 1;

  @Override public void draw(PlottingPanel2D panel, Graphics2D g) {
    AffineTransform toPixels = panel.toPixels();
    Point2D from = toPixels.transform(new Point2D.Double(x, y), null);
    Point2D to = toPixels.transform(new Point2D.Double(x + sizeX * scalex, y + sizeY * scaley), null);
    double length = from.distance(to);
    if (length < 1) return;
    setPen(g);
    g.draw(new Line2D.Double(from, to));
    // The head is 10 pixels long and 8 wide.
    double ux = (to.getX() - from.getX()) / length;
    double uy = (to.getY() - from.getY()) / length;
    Path2D.Double head = new Path2D.Double();
    head.moveTo(to.getX(), to.getY());
    head.lineTo(to.getX() - 10 * ux + 4 * uy, to.getY() - 10 * uy - 4 * ux);
    head.lineTo(to.getX() - 10 * ux - 4 * uy, to.getY() - 10 * uy + 4 * ux);
    head.closePath();
    setFill(g);
    g.fill(head);
  }
}
