package users.ntnu.fkh.bohrh_pkg;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Stands in for a web page that loads bohrhApplet: the code base is the build's classes folder, a
 * frame holds the applet, and closing the frame leaves the page.
 */
public class AppletPage {
  public static void main(String[] args) {
    open(new bohrhApplet());
  }

  /** Loads the applet into a new frame, then runs init() and start(). */
  static JFrame open(JApplet applet) {
    // The location of the code source that holds AppletPage serves as both code base and document
    // base.
    URL codeBase = AppletPage.class.getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      // No page parameters exist here, so every lookup gives null.
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("bohrhApplet");
    frame.add(applet);
    frame.setSize(717, 702);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        // Stop, then destroy, then close the frame, as a browser does when it leaves a page.
        applet.stop();
        applet.destroy();
        frame.dispose();
      }
    });
    // The frame shows only after init() and start() have both run.
    applet.init();
    applet.start();
    frame.setVisible(true);
    return frame;
  }
}
