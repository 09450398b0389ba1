/*
 * Tests the bohrh model by driving its Swing view as a user would and then reading the model's
 * public fields. Each test builds a model through start(), which records it so that close() can
 * exit it after the test. Every click, slide and drag runs on the Swing thread and waits for it to
 * finish, so an assertion on the next line already sees the result. grows() tells whether the loop
 * is playing by checking whether the model's time t advances.
 */
package users.ntnu.fkh.bohrh_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/** Drives the program through its own view, as a user would. Needs a display (xvfb-run). */
class bohrhTest {
  /**
   * Every model a test creates, including ones added by hand, so that close() can exit each of
   * them.
   */
  private final List<bohrh> started = new ArrayList<>();

  private bohrh start() {
    // A model built with an argument array is expected to start playing on its own (see the first
    // test).
    bohrh model = new bohrh(new String[0]);
    started.add(model);
    return model;
  }

  @AfterEach
  void close() throws Throwable {
    // Runs as one task on the Swing thread, so exiting the models and disposing the windows happen
    // together.
    onSwing(() -> {
      for (bohrh model : started) model._onExit();
      // Also closes windows that no model owns, such as the Intro Page frame and the applet's
      // page.
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  private static void onSwing(Runnable action) throws Throwable {
    try {
      SwingUtilities.invokeAndWait(action);
    } catch (InvocationTargetException e) {
      // Rethrows the cause, so an assertion that fails inside the action is reported as itself
      // rather than wrapped.
      throw e.getCause();
    }
  }

  private static void click(AbstractButton button) throws Throwable { onSwing(button::doClick); }

  /** Moves the slider as a user would; its positions are thousandths of the value. */
  private static void slide(JSlider slider, double value) throws Throwable {
    // For example, 0.5 gives position 500; rounding keeps 0.3 from landing on 299 through
    // floating-point error.
    onSwing(() -> slider.setValue((int) Math.round(value * 1000)));
  }

  private static void drag(bohrh model, double x, double y) throws Throwable {
    DrawingPanel2D panel = model._view.DrawingPanel;
    // A single drag event with button 1 held and no press before it, at the pixel of the world
    // point (x, y).
    onSwing(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(panel.toPixelX(x)), (int) Math.round(panel.toPixelY(y)), 0, false)));
  }

  /**
   * Gives true only if t grew during a 300 ms wait; a paused loop leaves t unchanged.
   */
  private static boolean grows(bohrh model) throws InterruptedException {
    double t = model.t;
    Thread.sleep(300);
    return model.t > t;
  }

  @Test
  void startShowsTheFrameAndPlaysOrbitOne() throws Throwable {
    bohrh model = start();
    JFrame frame = (JFrame) model._view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Frame", frame.getTitle());
    assertEquals(new Dimension(717, 702), frame.getSize());
    assertEquals("E(1)=-13.6eV/1=-13.6 eV", model.l_E);
    assertTrue(grows(model));
  }

  @Test
  void playPauseButtonTogglesTheLoop() throws Throwable {
    bohrh model = start();
    // The model starts playing, so the second click is the one that leaves it paused.
    click(model._view.playpause);
    assertEquals("pause", model._view.playpause.getText());
    click(model._view.playpause);
    assertEquals("play", model._view.playpause.getText());
    assertFalse(model._simulation.isPlaying());
    assertFalse(grows(model));
    click(model._view.playpause);
    assertTrue(grows(model));
  }

  @Test
  void resetWorksWhilePausedAndGoesBackToTheStart() throws Throwable {
    bohrh model = start();
    slide(model._view.Slidern, 3);
    click(model._view.playpause);
    // While the loop plays, reset is disabled; it is enabled only while the loop is paused.
    assertFalse(model._view.reset.isEnabled());
    click(model._view.playpause);
    assertTrue(model._view.reset.isEnabled());
    // Clicks and checks in one Swing task, so the loop cannot step t or cta between the reset and
    // the checks.
    onSwing(() -> {
      model._view.reset.doClick();
      assertEquals(1, model.n);
      assertEquals(0.1, model.scale, 1e-9);
      assertEquals("play", model.label);
      assertEquals(0, model.t);
      assertEquals(0, model.cta);
    });
    // After a reset, a model that plays on its own starts playing again.
    assertTrue(grows(model));
    // a model made not to play on its own stays still after a reset too
    bohrh still = new bohrh();
    started.add(still);
    click(still._view.reset);
    assertFalse(grows(still));
  }

  @Test
  void radioButtonsSwitchBetweenParticleAndWave() throws Throwable {
    bohrh model = start();
    click(model._view.RadioButtonw);
    assertTrue(model.wmode);
    assertFalse(model.pmode);
    click(model._view.RadioButtonp);
    assertTrue(model.pmode);
    assertFalse(model.wmode);
  }

  @Test
  void levelSliderPicksTheOrbitAndZoomsOutOnlyUpwards() throws Throwable {
    bohrh model = start();
    slide(model._view.Slidern, 3);
    assertEquals(3, model.n);
    assertEquals("E(3)=-13.6eV/9=-1.511 eV", model.l_E);
    assertEquals(model.green, model.color[2]);
    // Scale follows the level upward: n=1 gives the initial 0.1, and n=3 gives 0.3. Going down to
    // n=2 leaves 0.3 in place.
    assertEquals(0.3, model.scale, 1e-9);
    slide(model._view.Slidern, 2);
    assertEquals(2, model.n);
    assertEquals(0.3, model.scale, 1e-9);
  }

  @Test
  void scaleSliderZoomsThePanel() throws Throwable {
    bohrh model = start();
    slide(model._view.Sliderscale, 0.5);
    assertEquals(0.5, model.scale, 1e-9);
    // A scale of 0.5 gives an x range of -50 to 50, which is half a width of 100 on each side.
    assertEquals(-50, model._view.DrawingPanel.getXMin(), 1e-9);
    assertEquals(50, model._view.DrawingPanel.getXMax(), 1e-9);
  }

  @Test
  void dragOnThePanelShowsTheWaveOfTheLevelInside() throws Throwable {
    bohrh model = start();
    // Halfway between the radii r[1] and r[2], which belongs to level 2, because level n has
    // radius r[n-1].
    drag(model, model.xc + (model.r[1] + model.r[2]) / 2, model.yc);
    assertTrue(model.wmode);
    assertFalse(model.pmode);
    assertEquals(2, model.n);
    assertEquals(Math.hypot(model.mx - model.xc, model.my - model.yc), model.R, 1e-9);
    // fratio is the dragged radius divided by the radius of the selected level, here r[1] for n=2.
    assertEquals(model.R / model.r[1], model.fratio, 1e-9);
    // beyond every orbit, n stays
    drag(model, model.xc + 2 * model.r[9], model.yc);
    assertEquals(2, model.n);
    // inside the first orbit, n is a level and the program goes on
    drag(model, model.xc + model.r[0] / 3, model.yc);
    assertEquals(1, model.n);
    assertTrue(grows(model));
  }

  @Test
  void appletShowsTheViewInItsPageUntilStop() throws Throwable {
    // A local subclass that exposes the applet's protected _model field.
    class Page extends bohrhApplet {
      bohrh model() { return (bohrh) _model; }
    }
    Page applet = new Page();
    AppletPage.open(applet);
    bohrh model = applet.model();
    assertTrue(SwingUtilities.isDescendingFrom(model._view.DrawingPanel, applet));
    // The view's frame is captured into the applet, so the frame itself stays hidden.
    assertFalse(model._view.Frame.isVisible());
    assertTrue(model._simulation.isPlaying());
    applet.stop();
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  void rightClickOnThePanelOpensTheIntroPage() throws Throwable {
    // The page's file is found through ResourceLoader's search paths, so the model's folder must
    // be added before the model is built.
    ResourceLoader.addSearchPath(bohrh._getModelDirectory()); // as main does
    bohrh model = start();
    DrawingPanel2D panel = model._view.DrawingPanel;
    onSwing(() -> {
      // A right-button press marked as a popup trigger opens the description menu on the press.
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK, 10, 10, 1, true));
      // The open popup is the first entry of the menu selection path, and its first item is the
      // first description page.
      JMenuItem item = (JMenuItem) ((JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0]).getComponent(0);
      assertEquals("Intro Page", item.getText());
      item.doClick();
    });
    JFrame page = (JFrame) Arrays.stream(Window.getWindows())
        .filter(window -> window instanceof JFrame frame && frame.getTitle().equals("Intro Page")).findFirst().orElseThrow();
    // The size given when the description page was registered.
    assertEquals(new Dimension(558, 339), page.getSize());
    JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
    assertEquals("text/html", text.getContentType());
  }

  @Test
  void localeZhTwRelabelsTheButtonsAtTheTopLevel() throws Throwable {
    bohrh model = start();
    slide(model._view.Slidern, 10);
    assertEquals(10, model.n);
    // Called directly on the test thread, not on the Swing thread.
    model.locale("zh_tw");
    assertEquals(model.l_play, model._view.playpause.getText());
    assertEquals(model.l_reset, model._view.reset.getText());
    // Proves the labels changed, since "play" is the English text.
    assertNotEquals("play", model._view.playpause.getText());
  }
}
