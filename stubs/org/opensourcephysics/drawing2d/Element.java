// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

/** Stand-in for the Open Source Physics drawable: what the shapes, arrows and trails of a plot share. */
public abstract class Element {
  public double x;
  public double y;
  public double sizeX;
  public double sizeY;
  /** Null draws in the default colour: black for lines, blue for fills. */
  public Color lineColor;
  public Color fillColor;
  public float lineWidth = 1;
  public boolean visible = true;

  /** Draws the element in the panel's world coordinates. */
  public abstract void draw(PlottingPanel2D panel, Graphics2D g);

  /** Takes the line colour and width. */
  protected void setPen(Graphics2D g) {
    g.setColor(lineColor != null ? lineColor : Color.BLACK);
    g.setStroke(new BasicStroke(lineWidth));
  }

  /** Takes the fill colour. */
  protected void setFill(Graphics2D g) {
    g.setColor(fillColor != null ? fillColor : Color.BLUE);
  }
}
