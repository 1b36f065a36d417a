// Stand-in for the Easy Java Simulations runtime, which no package registry serves: only what the simulation calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the EJS runtime's window element: a JFrame of its own, or the frame that the caller
 * gave the view for this window. Closing it runs onExit when exit is set, else onClosing.
 */
public class ControlFrame extends ControlElement {
  private JFrame frame;
  private boolean visible;
  private boolean waiting;
  private boolean captured;
  private boolean exit;

  @Override protected void added(Frame givenFrame) {
    frame = givenFrame != null ? (JFrame) givenFrame : new JFrame();
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) { userAction(exit ? "onExit" : "onClosing"); }
    });
  }

  @Override public Object getObject() { return frame; }

  /** The content pane, which holds the children. */
  @Override public Component getComponent() { return frame.getContentPane(); }

  /** Ends the wait for the first reset. */
  public void release() {
    waiting = false;
    show();
  }

  /** Hands the window's contents to an applet; the window itself never shows. */
  public Container capture() {
    captured = true;
    show();
    return frame.getContentPane();
  }

  private void show() {
    boolean show = visible && !waiting && !captured;
    if (frame.isVisible() != show) frame.setVisible(show);
  }

  @Override protected void change(String property, Object value) {
    switch (property) {
      case "title" -> frame.setTitle(value.toString());
      case "size" -> frame.setSize(toDimension(value));
      case "location" -> frame.setLocation(toLocation(value));
      case "waitForReset" -> waiting = toBoolean(value);
      case "exit" -> exit = toBoolean(value);
      case "visible" -> {
        visible = toBoolean(value);
        show();
      }
      default -> super.change(property, value);
    }
  }
}
