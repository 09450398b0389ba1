// Stands in for the simulation runtime, which is not available: the loop that steps a model and
// updates its view, and the simulation's description pages.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private record Page(String title, String file, int width, int height) { }

  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private final List<Page> pages = new ArrayList<>();
  // Held while the model steps, and by actions between disableLoop() and enableLoop().
  private final ReentrantLock loop = new ReentrantLock();
  // Ticks on the Swing thread, so pausing never waits for the loop.
  private final Timer timer = new Timer(50, e -> tick());

  /** The runtime's library folder: this stand-in needs none. */
  public static void setPathToLibrary(String path) { }

  /** Whether the simulation runs inside its authoring tool: this stand-in treats both alike. */
  public void setUnderEjs(boolean underEjs) { }

  /** The code base of an applet: its pages are found through ResourceLoader's search paths. */
  public void setCodebase(URL codebase) { }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }

  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean play) { autoplay = play; }

  public void addDescriptionPage(String title, String file, int width, int height) {
    pages.add(new Page(title, file, width, height));
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** Sets the view's strings in the current language; a subclass sets its own. */
  protected void setViewLocale() { }

  /** There are no translations, so each key has its default. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  /** main reads the options that the model knows; none is left for the simulation. */
  public void processArguments(String[] args) { }

  /** Lets an applet's windows come out of the page: this stand-in keeps them in it. */
  public void initEmersion() { }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void disableLoop() { loop.lock(); }

  public void enableLoop() { loop.unlock(); }

  public void reset() {
    disableLoop();
    try {
      model.reset();
      model.initialize();
      model.update();
      onSwing(() -> {
        view.reset();
        view.update();
      });
    } finally {
      enableLoop();
    }
    if (autoplay) play();
  }

  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  void initialize() {
    disableLoop();
    try {
      model.initialize();
      model.update();
      view.update();
    } finally {
      enableLoop();
    }
  }

  void play() { timer.start(); }

  void pause() { timer.stop(); }

  void exit() {
    disableLoop();
    try {
      pause();
      model._freeMemory();
    } finally {
      enableLoop();
    }
  }

  private void tick() {
    // An action of another thread holds the loop: this tick is skipped.
    if (!isPlaying() || !loop.tryLock()) return;
    try {
      for (int i = 0; i < stepsPerDisplay; i++) model.step();
      model.update();
      view.update();
    } finally {
      loop.unlock();
    }
  }

  /** A right-click on the component offers the description pages by title. */
  public void addDescriptionMenu(Component component) {
    component.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) { offer(e); }

      @Override
      public void mouseReleased(MouseEvent e) { offer(e); }

      private void offer(MouseEvent e) {
        if (!e.isPopupTrigger()) return;
        JPopupMenu menu = new JPopupMenu();
        for (Page page : pages) menu.add(page.title()).addActionListener(a -> show(page));
        menu.show(component, e.getX(), e.getY());
      }
    });
  }

  private void show(Page page) {
    JFrame window = new JFrame(page.title());
    try {
      JEditorPane text = new JEditorPane(ResourceLoader.getResource(page.file()));
      text.setEditable(false);
      window.add(new JScrollPane(text));
    } catch (IOException e) {
      window.add(new JLabel(page.file() + " was not found"));
    }
    window.setSize(page.width(), page.height());
    window.setLocationRelativeTo((Component) view.getElement(getMainWindow()).getObject());
    window.setVisible(true);
  }

  /** Runs on the Swing thread, and waits for it. */
  public static void onSwing(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(runnable);
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
