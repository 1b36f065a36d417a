// Stand-in for the Open Source Physics library, which no package registry serves: only what the simulation calls.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stand-in for the Open Source Physics plotting panel: elements drawn in world coordinates, in the
 * order added, inside numbered axes with a title and axis titles. While the mouse is pressed, a
 * yellow box at the bottom left shows the coordinates under it.
 */
public class PlottingPanel2D extends JPanel {
  private static final int LEFT = 55;
  private static final int RIGHT = 15;
  private static final int TOP = 30;
  private static final int BOTTOM = 45;

  public double minimumX = -1;
  public double maximumX = 1;
  public double minimumY = -1;
  public double maximumY = 1;
  public String title = "";
  public String titleX = "";
  public String titleY = "";
  private final List<Element> elements = new ArrayList<Element>();
  private final JLabel coordinates = new JLabel();

  public PlottingPanel2D() {
    super(null);
    setBackground(Color.WHITE);
    coordinates.setOpaque(true);
    coordinates.setBackground(Color.YELLOW);
    coordinates.setVisible(false);
    add(coordinates);
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent event) { showCoordinates(event); }
      @Override public void mouseDragged(MouseEvent event) { showCoordinates(event); }
      @Override public void mouseReleased(MouseEvent event) { coordinates.setVisible(false); }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) { elements.add(element); }

  /** From world coordinates to this panel's pixels. */
  public AffineTransform toPixels() {
    double scaleX = (getWidth() - LEFT - RIGHT) / (maximumX - minimumX);
    double scaleY = (getHeight() - TOP - BOTTOM) / (maximumY - minimumY);
    return new AffineTransform(scaleX, 0, 0, -scaleY, LEFT - minimumX * scaleX, getHeight() - BOTTOM + minimumY * scaleY);
  }

  private void showCoordinates(MouseEvent event) {
    AffineTransform toPixels = toPixels();
    double x = (event.getX() - toPixels.getTranslateX()) / toPixels.getScaleX();
    double y = (event.getY() - toPixels.getTranslateY()) / toPixels.getScaleY();
    coordinates.setText(String.format(" x = %.3f   y = %.3f ", x, y));
    Dimension size = coordinates.getPreferredSize();
    coordinates.setBounds(0, getHeight() - size.height, size.width, size.height);
    coordinates.setVisible(true);
  }

  @Override protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    for (Element element : elements) {
      if (element.visible) element.draw(this, g);
    }
    g.setColor(Color.BLACK);
    int left = LEFT;
    int right = getWidth() - RIGHT;
    int top = TOP;
    int bottom = getHeight() - BOTTOM;
    int ascent = g.getFontMetrics().getAscent();
    g.drawRect(left, top, right - left, bottom - top);
    // Ten numbered intervals on each axis.
    DecimalFormat number = new DecimalFormat("0.##");
    // The tick labels in this stub always split each axis range into ten equal intervals, unlike
    // the Open Source Physics axes, which choose their tick spacing from the range and the panel
    // size.
    for (int i = 0; i <= 10; i++) {
      int x = left + i * (right - left) / 10;
      int y = bottom - i * (bottom - top) / 10;
      String labelX = number.format(minimumX + i * (maximumX - minimumX) / 10);
      String labelY = number.format(minimumY + i * (maximumY - minimumY) / 10);
      g.drawLine(x, bottom, x, bottom - 5);
      g.drawLine(left, y, left + 5, y);
      centre(g, labelX, x, bottom + ascent + 3);
      g.drawString(labelY, left - 4 - g.getFontMetrics().stringWidth(labelY), y + ascent / 2);
    }
    centre(g, title, getWidth() / 2, top - 10);
    centre(g, titleX, (left + right) / 2, getHeight() - 8);
    g.rotate(-Math.PI / 2);
    centre(g, titleY, -(top + bottom) / 2, ascent + 4);
    g.dispose();
  }

  private static void centre(Graphics2D g, String text, int x, int y) {
    g.drawString(text, x - g.getFontMetrics().stringWidth(text) / 2, y);
  }
}
