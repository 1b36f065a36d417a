// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/** Stand-in for the Open Source Physics shape: an ellipse, or a rectangle, sizeX by sizeY. */
public class ElementShape extends Element {
  public boolean rectangle;
  public boolean drawingFill = true;
  public boolean drawingLines = true;
  /** Where (x, y) lies on the shape: "SOUTH_WEST", "WEST", or else the centre. */
  public String position = "CENTERED";

  @Override public void draw(PlottingPanel2D panel, Graphics2D g) {
    double left = position.endsWith("WEST") ? x : x - sizeX / 2;
    double bottom = position.startsWith("SOUTH") ? y : y - sizeY / 2;
    Shape shape = rectangle ? new Rectangle2D.Double(left, bottom, sizeX, sizeY) : new Ellipse2D.Double(left, bottom, sizeX, sizeY);
    shape = panel.toPixels().createTransformedShape(shape);
    if (drawingFill) {
      setFill(g);
      g.fill(shape);
    }
    if (drawingLines) {
      setPen(g);
      g.draw(shape);
    }
  }
}
