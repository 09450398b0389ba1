/*
 * Builds the Swing window and 2D drawing for an orbit simulation and keeps its display variables
 * in step with the model's public fields. The constructor links the view to the simulation and
 * model, resets the model, builds every control on the Swing event thread, then registers a
 * listener for each model variable name. Edits made in the view flow to the model through
 * read(String), and propagatePalues pushes the model's current values, plus the play and pause
 * state, back into the view. The same variable-name strings tie together the listeners, read,
 * propagateValues and the element properties in createControl, so any rename must be made in all
 * four places.
 */
package users.ntnu.fkh.bohrh_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTextSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class bohrhView extends EjsControl implements View  {
  
  /**
   * Set once in the constructor; used for play/pause state and for translateString lookups of
   * titles, labels and formats.
   */
  private bohrhSimulation  _simulation;
  /**
   * Shared model whose public fields read(String) writes and propagateValues reads; the same
   * object is registered as the "_model" target.
   */
  private bohrh _model;
    
  /**
   * Declared as Component although it holds the top-level frame; like the other public widget
   * fields, it stays null until createControl has run.
   */
  public Component Frame;
  public JPanel Panel;
  public JButton reset;
  public JButton playpause;
  public JPanel Panel2;
  public JRadioButton RadioButtonp;
  public JRadioButton RadioButtonw;
  public JSliderDouble Slidern;
  public DrawingPanel2D DrawingPanel;
  public ElementSet Energy;
  public ElementSet ParticleSet;
  public ElementSet TextSet;
  public ElementSet TextSet2;
  public InteractiveParticle Particle;
  public InteractiveText TextE;
  public InteractiveText TextR;
  public InteractiveText TextV;
  public InteractivePoligon AnalyticCurve;
  public InteractiveParticle Particle2;
  public JSliderDouble Sliderscale;

  /**
   * Order matters here: the model is reset and the view variables are initialised and updated
   * before any widget exists, the widgets are built with simulation updates switched off, and only
   * then are updates switched on and the listeners added.
   */
  public bohrhView(bohrhSimulation  simulation, String  _tabName, Frame _frame) {
    super(simulation, _tabName, _frame);
    // get references to simulation and model
    _simulation = simulation;
    // The cast assumes the simulation's model is a bohrh; any other model type throws
    // ClassCastException before the view is built.
    _model = (bohrh) simulation.getModel();
    // These target names are the prefixes used in the action strings below, such as
    // "_model._method_for_reset_action()", so they must not change.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);  
    // Resetting first gives the model fields defined values before update() copies them into the
    // view.
    _model.reset();
    initialize();
    setUpdateSimulation(false);  // disables listeners during creation
    // If the jnlp.codebase property is absent or malformed, the URL constructor throws, and the
    // empty catch leaves the codebase unchanged without stopping construction.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch ( Exception exc) {}
    // This first update runs before createControl, so only view variables receive values at this
    // point, not widgets.
    update();
                        
    // create GUI components on swing event thread
    if (SwingUtilities.isEventDispatchThread()) {
      createControl();
    }
    else {
      // invokeAndWait blocks until createControl finishes, so the widget fields are filled before
      // the menu entries and the second update below. A failure inside createControl or an
      // interrupt is only printed, and construction continues.
      try { SwingUtilities.invokeAndWait(new Runnable(){public void run(){
        createControl();}});
      } catch( InvocationTargetException ite) {ite.printStackTrace();}
      catch (InterruptedException ie)   {ie.printStackTrace();}
    }    
    addElementsMenuEntries();  // to populate menus with editable elements
    // This second update fills the newly created widgets from the model, while listeners are still
    // switched off.
    update(); // update view's elements from model elements
    setUpdateSimulation(true); // This launches the listeners.
    // create binding elements between model and view
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("pmode","apply(\"pmode\")");
    addListener("wmode","apply(\"wmode\")");
    addListener("black","apply(\"black\")");
    addListener("red","apply(\"red\")");
    addListener("green","apply(\"green\")");
    addListener("blue","apply(\"blue\")");
    addListener("scale","apply(\"scale\")");
    addListener("pi","apply(\"pi\")");
    addListener("n","apply(\"n\")");
    addListener("ns","apply(\"ns\")");
    addListener("nm","apply(\"nm\")");
    addListener("r","apply(\"r\")");
    addListener("r2","apply(\"r2\")");
    addListener("ey","apply(\"ey\")");
    addListener("color","apply(\"color\")");
    addListener("title","apply(\"title\")");
    addListener("ty","apply(\"ty\")");
    addListener("show","apply(\"show\")");
    addListener("cta","apply(\"cta\")");
    addListener("T","apply(\"T\")");
    addListener("omega0","apply(\"omega0\")");
    addListener("omega","apply(\"omega\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("x1","apply(\"x1\")");
    addListener("L","apply(\"L\")");
    addListener("xc","apply(\"xc\")");
    addListener("yc","apply(\"yc\")");
    addListener("id","apply(\"id\")");
    addListener("id2","apply(\"id2\")");
    addListener("emin","apply(\"emin\")");
    addListener("r3w2","apply(\"r3w2\")");
    addListener("R","apply(\"R\")");
    addListener("D","apply(\"D\")");
    addListener("rid","apply(\"rid\")");
    addListener("mx","apply(\"mx\")");
    addListener("my","apply(\"my\")");
    addListener("fratio","apply(\"fratio\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_pmode","apply(\"l_pmode\")");
    addListener("l_wmode","apply(\"l_wmode\")");
    addListener("l_E","apply(\"l_E\")");
    addListener("l_R","apply(\"l_R\")");
  }
  
  /**
   * The no-argument form does nothing; the model changes only one variable at a time through
   * read(String).
   */
  public void read() {
  }
  
  /**
   * Uses independent if tests rather than else-if, so at most one branch matches a given name and
   * every remaining test is still evaluated. An unknown name changes nothing.
   */
  public void read(String _element) { 
    // invoked from the listeners
    if(  "range".equals(_element)) {
      _model.range = getDouble("range");
    }
    if(  "xmin".equals(_element)) {
      _model.xmin = getDouble("xmin");
    }
    if(  "xmax".equals(_element)) {
      _model.xmax = getDouble("xmax");
    }
    if(  "ymin".equals(_element)) {
      _model.ymin = getDouble("ymin");
    }
    if(  "ymax".equals(_element)) {
      _model.ymax = getDouble("ymax");
    }
    if(  "t".equals(_element)) {
      _model.t = getDouble("t");
    }
    if(  "dt".equals(_element)) {
      _model.dt = getDouble("dt");
    }
    if(  "size".equals(_element)) {
      _model.size = getDouble("size");
    }
    if(  "size2".equals(_element)) {
      _model.size2 = getDouble("size2");
    }
    if(  "stroke".equals(_element)) {
      _model.stroke = getDouble("stroke");
    }
    if(  "pmode".equals(_element)) {
      // pmode and wmode are booleans, bound below to the two radio buttons and to the visibility
      // of Particle and Particle2.
      _model.pmode = getBoolean("pmode");
    }
    if(  "wmode".equals(_element)) {
      _model.wmode = getBoolean("wmode");
    }
    if(  "black".equals(_element)) {
      // The four colour variables are copied as plain Objects, with no cast or check.
      _model.black = getObject("black");
    }
    if(  "red".equals(_element)) {
      _model.red = getObject("red");
    }
    if(  "green".equals(_element)) {
      _model.green = getObject("green");
    }
    if(  "blue".equals(_element)) {
      _model.blue = getObject("blue");
    }
    if(  "scale".equals(_element)) {
      _model.scale = getDouble("scale");
    }
    if(  "pi".equals(_element)) {
      _model.pi = getDouble("pi");
    }
    if(  "n".equals(_element)) {
      // n, ns and nm are ints, so they are read with getInt. nm sets the element count of each
      // element set, and n is driven by Slidern.
      _model.n = getInt("n");
    }
    if(  "ns".equals(_element)) {
      _model.ns = getInt("ns");
    }
    if(  "nm".equals(_element)) {
      _model.nm = getInt("nm");
    }
    if(  "r".equals(_element)) {
      // Copies element by element into the model's existing array instead of replacing it, so
      // other code holding _model.r keeps seeing the same array. Only the shorter length is
      // copied: a 5-element view array into a 3-element model array copies 3 values, and a
      // 2-element view array leaves _model.r[2] unchanged.
      double[] aux = (double[]) getValue("r").getObject();
      int len = aux.length;
      if(len>_model.r.length) len = _model.r.length;
      for(int i=0; i<len; i++) {
        _model.r[i] = aux[i];
      }        
    }
    if(  "r2".equals(_element)) {
      // Same length-clamped in-place copy as for r. r2 gives the per-element sizes of ParticleSet.
      double[] aux = (double[]) getValue("r2").getObject();
      int len = aux.length;
      if(len>_model.r2.length) len = _model.r2.length;
      for(int i=0; i<len; i++) {
        _model.r2[i] = aux[i];
      }        
    }
    if(  "ey".equals(_element)) {
      // ey supplies the y position of each Energy segment and each TextSet2 label. It is copied in
      // place with the same clamping.
      double[] aux = (double[]) getValue("ey").getObject();
      int len = aux.length;
      if(len>_model.ey.length) len = _model.ey.length;
      for(int i=0; i<len; i++) {
        _model.ey[i] = aux[i];
      }        
    }
    if(  "color".equals(_element)) {
      // Copied as Object[], since colour entries are used as both the colour and secondary colour
      // of Energy and the secondary colour of ParticleSet.
      Object[] aux = (Object[]) getValue("color").getObject();
      int len = aux.length;
      if(len>_model.color.length) len = _model.color.length;
      for(int i=0; i<len; i++) {
        _model.color[i] = aux[i];
      }        
    }
    if(  "title".equals(_element)) {
      // title supplies the text of both text sets, one entry per element. It is copied in place,
      // clamped to the model's length.
      String[] aux = (String[]) getValue("title").getObject();
      int len = aux.length;
      if(len>_model.title.length) len = _model.title.length;
      for(int i=0; i<len; i++) {
        _model.title[i] = aux[i];
      }        
    }
    if(  "ty".equals(_element)) {
      double[] aux = (double[]) getValue("ty").getObject();
      int len = aux.length;
      if(len>_model.ty.length) len = _model.ty.length;
      for(int i=0; i<len; i++) {
        _model.ty[i] = aux[i];
      }        
    }
    if(  "show".equals(_element)) {
      // show gives per-element visibility for TextSet and TextSet2. Entries beyond the view
      // array's length keep their old model values.
      boolean[] aux = (boolean[]) getValue("show").getObject();
      int len = aux.length;
      if(len>_model.show.length) len = _model.show.length;
      for(int i=0; i<len; i++) {
        _model.show[i] = aux[i];
      }        
    }
    if(  "cta".equals(_element)) {
      _model.cta = getDouble("cta");
    }
    if(  "T".equals(_element)) {
      _model.T = getDouble("T");
    }
    if(  "omega0".equals(_element)) {
      _model.omega0 = getDouble("omega0");
    }
    if(  "omega".equals(_element)) {
      _model.omega = getDouble("omega");
    }
    if(  "x".equals(_element)) {
      _model.x = getDouble("x");
    }
    if(  "y".equals(_element)) {
      _model.y = getDouble("y");
    }
    if(  "x1".equals(_element)) {
      _model.x1 = getDouble("x1");
    }
    if(  "L".equals(_element)) {
      _model.L = getDouble("L");
    }
    if(  "xc".equals(_element)) {
      _model.xc = getDouble("xc");
    }
    if(  "yc".equals(_element)) {
      _model.yc = getDouble("yc");
    }
    if(  "id".equals(_element)) {
      // id is read as an int, but id2 below is read as a double.
      _model.id = getInt("id");
    }
    if(  "id2".equals(_element)) {
      _model.id2 = getDouble("id2");
    }
    if(  "emin".equals(_element)) {
      _model.emin = getDouble("emin");
    }
    if(  "r3w2".equals(_element)) {
      _model.r3w2 = getDouble("r3w2");
    }
    if(  "R".equals(_element)) {
      _model.R = getDouble("R");
    }
    if(  "D".equals(_element)) {
      _model.D = getDouble("D");
    }
    if(  "rid".equals(_element)) {
      _model.rid = getDouble("rid");
    }
    if(  "mx".equals(_element)) {
      // mx and my are bound to the drawing panel's x and y properties, so this is how the panel's
      // coordinates reach the model.
      _model.mx = getDouble("mx");
    }
    if(  "my".equals(_element)) {
      _model.my = getDouble("my");
    }
    if(  "fratio".equals(_element)) {
      _model.fratio = getDouble("fratio");
    }
    if(  "l_play".equals(_element)) {
      // The l_ strings and label are text shown on buttons, radio buttons and labels, where they
      // are substituted through %name% in createControl.
      _model.l_play = getString("l_play");
    }
    if(  "l_pause".equals(_element)) {
      _model.l_pause = getString("l_pause");
    }
    if(  "l_reset".equals(_element)) {
      _model.l_reset = getString("l_reset");
    }
    if(  "l_init".equals(_element)) {
      _model.l_init = getString("l_init");
    }
    if(  "label".equals(_element)) {
      _model.label = getString("label");
    }
    if(  "l_step".equals(_element)) {
      _model.l_step = getString("l_step");
    }
    if(  "l_pmode".equals(_element)) {
      _model.l_pmode = getString("l_pmode");
    }
    if(  "l_wmode".equals(_element)) {
      _model.l_wmode = getString("l_wmode");
    }
    if(  "l_E".equals(_element)) {
      _model.l_E = getString("l_E");
    }
    if(  "l_R".equals(_element)) {
      _model.l_R = getString("l_R");
    }
  }
                       
  /**
   * Pushes every model field into the view variable of the same name. Array fields are passed by
   * reference, not copied element by element.
   */
  public void propagateValues() { 
    // _isPaused drives the enabled property of the reset button, so it must be refreshed along
    // with the model values.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("range", _model.range);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("t", _model.t);
    setValue("dt", _model.dt);
    setValue("size", _model.size);
    setValue("size2", _model.size2);
    setValue("stroke", _model.stroke);
    setValue("pmode", _model.pmode);
    setValue("wmode", _model.wmode);
    setValue("black", _model.black);
    setValue("red", _model.red);
    setValue("green", _model.green);
    setValue("blue", _model.blue);
    setValue("scale", _model.scale);
    setValue("pi", _model.pi);
    setValue("n", _model.n);
    setValue("ns", _model.ns);
    setValue("nm", _model.nm);
    // Arrays are handed over as the model's own objects, so the view and the model share r, r2,
    // ey, color, title, ty and show.
    setValue("r", _model.r);
    setValue("r2", _model.r2);
    setValue("ey", _model.ey);
    setValue("color", _model.color);
    setValue("title", _model.title);
    setValue("ty", _model.ty);
    setValue("show", _model.show);
    setValue("cta", _model.cta);
    setValue("T", _model.T);
    setValue("omega0", _model.omega0);
    setValue("omega", _model.omega);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("x1", _model.x1);
    setValue("L", _model.L);
    setValue("xc", _model.xc);
    setValue("yc", _model.yc);
    setValue("id", _model.id);
    setValue("id2", _model.id2);
    setValue("emin", _model.emin);
    setValue("r3w2", _model.r3w2);
    setValue("R", _model.R);
    setValue("D", _model.D);
    setValue("rid", _model.rid);
    setValue("mx", _model.mx);
    setValue("my", _model.my);
    setValue("fratio", _model.fratio);
    setValue("l_play", _model.l_play);
    setValue("l_pause", _model.l_pause);
    setValue("l_reset", _model.l_reset);
    setValue("l_init", _model.l_init);
    setValue("label", _model.label);
    setValue("l_step", _model.l_step);
    setValue("l_pmode", _model.l_pmode);
    setValue("l_wmode", _model.l_wmode);
    setValue("l_E", _model.l_E);
    setValue("l_R", _model.l_R);
  }
               
  /**
   * Declares every element by name. A "parent" property refers to an element added earlier.
   * Property values are either literal constants, view variable names such as "pmode", or %...%
   * expressions evaluated on the model. Each element sets updateAfterModelAction() as its second
   * action after any model call it triggers.
   */
  private void createControl() {
    // This extra frame is created invisible at 100 by 100 and is not stored in a field. Only its
    // name registers it with the control.
    addElement(new ControlFrame(), "_TOP_SECRET_")
                    .setProperty("waitForReset","true")
                   .setProperty("visible","false")
                   .setProperty("background","green")
                   .setProperty("size","100,100")
                   ;
    
    // Closing this frame exits and runs _model._onExit(). Its title and size pass through
    // translateString with the given defaults.
    Frame = (Component) addElement(new ControlFrame(), "Frame")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("exit","true")
                   .setProperty("onExit","_model._onExit()")
                   .setProperty("waitForReset","true")
                   .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
                   .setProperty("layout","border")
                   .setProperty("visible","true")
                   .setProperty("location","37,0")
                   .setProperty("size",_simulation.translateString("View.Frame.size","\"717,702\""))
                   .getObject();
    
    // A horizontal box on the south edge of Frame that holds the two buttons, Panel2 and Slidern.
    Panel = (JPanel) addElement(new ControlPanel(), "Panel")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("position","south")
                   .setProperty("parent","Frame")
                   .setProperty("layout","hbox")
                   .getObject();
    
    // The button is enabled only while _isPaused is true, a value set in propagateValues. Its
    // label comes from the model's l_reset string.
    reset = (JButton) addElement(new ControlButton(), "reset")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","Panel")
                   .setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
                   .setProperty("enabled","_isPaused")
                   .setProperty("action","_model._method_for_reset_action()")
                   .getObject();
    
    // The label text is the model's label variable, so the model can change the caption, for
    // example between its play and pause strings.
    playpause = (JButton) addElement(new ControlButton(), "playpause")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","Panel")
                   .setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
                   .setProperty("enabled","true")
                   .setProperty("action","_model._method_for_playpause_action()")
                   .getObject();
    
    Panel2 = (JPanel) addElement(new ControlPanel(), "Panel2")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","Panel")
                   .setProperty("layout","hbox")
                   .getObject();
    
    // The selected state is bound to pmode, and the text comes from l_pmode. RadioButtonw below
    // does the same with wmode and l_wmode.
    RadioButtonp = (JRadioButton) addElement(new ControlRadioButton(), "RadioButtonp")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","Panel2")
                   .setProperty("variable","pmode")
                   .setProperty("text",_simulation.translateString("View.RadioButtonp.text","%l_pmode%"))
                   .setProperty("action","_model._method_for_RadioButtonp_action()")
                   .getObject();
    
    RadioButtonw = (JRadioButton) addElement(new ControlRadioButton(), "RadioButtonw")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","Panel2")
                   .setProperty("variable","wmode")
                   .setProperty("text",_simulation.translateString("View.RadioButtonw.text","%l_wmode%"))
                   .setProperty("action","_model._method_for_RadioButtonw_action()")
                   .getObject();
    
    // The slider is bound to the int n over the range 1 to 10 with 10 ticks. Dragging it calls the
    // model's drag action, and the format string passes through translateString.
    Slidern = (JSliderDouble) addElement(new ControlSlider(), "Slidern")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","Panel")
                   .setProperty("variable","n")
                   .setProperty("minimum","1")
                   .setProperty("maximum","10")
                   .setProperty("format",_simulation.translateString("View.Slidern.format","n=0"))
                   .setProperty("ticks","10")
                   .setProperty("closest","true")
                   .setProperty("dragaction","_model._method_for_Slidern_dragaction()")
                   .getObject();
    
    // Autoscaling is off, so the visible range comes only from the four model methods. Square
    // keeps equal x and y scales, and the x and y properties are bound to mx and my.
    DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "DrawingPanel")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("position","center")
                   .setProperty("parent","Frame")
                   .setProperty("autoscaleX","false")
                   .setProperty("autoscaleY","false")
                   .setProperty("minimumX","%_model._method_for_DrawingPanel_minimumX()%")
                   .setProperty("maximumX","%_model._method_for_DrawingPanel_maximumX()%")
                   .setProperty("minimumY","%_model._method_for_DrawingPanel_minimumY()%")
                   .setProperty("maximumY","%_model._method_for_DrawingPanel_maximumY()%")
                   .setProperty("square","true")
                   .setProperty("x","mx")
                   .setProperty("y","my")
                   .setProperty("dragaction","_model._method_for_DrawingPanel_dragaction()")
                   .setProperty("background","200,220,208")
                   .getObject();
    
    // Draws nm segments. Segment i starts at (x1, ey[i]) with width L and a height from a model
    // method, and is coloured with color[i]. ey and color must therefore hold at least nm entries.
    Energy = (ElementSet) addElement(new ControlArrowSet(), "Energy")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("elementnumber","nm")
                   .setProperty("x","x1")
                   .setProperty("y","ey")
                   .setProperty("sizex","L")
                   .setProperty("sizey","%_model._method_for_Energy_sizey()%")
                   .setProperty("enabled","false")
                   .setProperty("style","SEGMENT")
                   .setProperty("color","color")
                   .setProperty("secondaryColor","color")
                   .getObject();
    
    // Draws nm elements, all centred at the single point (xc, yc). Element i has width and height
    // r2[i] and uses color[i] as its secondary colour.
    ParticleSet = (ElementSet) addElement(new ControlParticleSet(), "ParticleSet")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("elementnumber","nm")
                   .setProperty("x","xc")
                   .setProperty("y","yc")
                   .setProperty("sizex","r2")
                   .setProperty("sizey","r2")
                   .setProperty("enabled","false")
                   .setProperty("secondaryColor","color")
                   .setProperty("color","null")
                   .getObject();
    
    // Places title[i] below the point (xc, ty[i]). Each label is shown only when show[i] is true.
    TextSet = (ElementSet) addElement(new ControlTextSet(), "TextSet")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("elementnumber","nm")
                   .setProperty("x","xc")
                   .setProperty("y","ty")
                   .setProperty("visible","show")
                   .setProperty("enabled","false")
                   .setProperty("text",_simulation.translateString("View.TextSet.text","%title%"))
                   .setProperty("elementposition","SOUTH")
                   .setProperty("color","black")
                   .getObject();
    
    // Reuses the same titles and show flags but anchors them north-east of each Energy segment
    // start, at (x1, ey[i]).
    TextSet2 = (ElementSet) addElement(new ControlTextSet(), "TextSet2")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("elementnumber","nm")
                   .setProperty("x","x1")
                   .setProperty("y","ey")
                   .setProperty("visible","show")
                   .setProperty("enabled","false")
                   .setProperty("text",_simulation.translateString("View.TextSet2.text","%title%"))
                   .setProperty("elementposition","NORTH_EAST")
                   .setProperty("color","black")
                   .getObject();
    
    // Drawn at (x, y) only while pmode is true, with its size computed by model methods.
    Particle = (InteractiveParticle) addElement(new ControlParticle(), "Particle")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("x","x")
                   .setProperty("y","y")
                   .setProperty("sizex","%_model._method_for_Particle_sizex()%")
                   .setProperty("sizey","%_model._method_for_Particle_sizey()%")
                   .setProperty("visible","pmode")
                   .setProperty("enabled","false")
                   .getObject();
    
    // The text comes from l_E, placed north-east of a point the model computes, and is drawn in
    // the blue colour variable.
    TextE = (InteractiveText) addElement(new ControlText(), "TextE")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("x","%_model._method_for_TextE_x()%")
                   .setProperty("y","%_model._method_for_TextE_y()%")
                   .setProperty("enabled","false")
                   .setProperty("text",_simulation.translateString("View.TextE.text","%l_E%"))
                   .setProperty("elementposition","NORTH_EAST")
                   .setProperty("color","blue")
                   .getObject();
    
    TextR = (InteractiveText) addElement(new ControlText(), "TextR")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("x","xc")
                   .setProperty("y","%_model._method_for_TextR_y()%")
                   .setProperty("enabled","false")
                   .setProperty("text",_simulation.translateString("View.TextR.text","%l_R%"))
                   .setProperty("elementposition","NORTH")
                   .getObject();
    
    // Created hidden and enabled, with a fixed caption. Nothing in this class binds it to a model
    // variable.
    TextV = (InteractiveText) addElement(new ControlText(), "TextV")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("visible","false")
                   .setProperty("enabled","true")
                   .setProperty("text",_simulation.translateString("View.TextV.text","TextV"))
                   .getObject();
    
    // Traces 288 points for c from 0 to the model-computed max, at radius R+D*cos(n*c*fratio)
    // around (xc, yc). At c=0 the point is (xc+R+D, yc). With D=0 the curve is a plain circle of
    // radius R. With fratio=1 and max=2π, the radius swings between R-D and R+D n times around the
    // loop.
    AnalyticCurve = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "AnalyticCurve")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("points","288")
                   .setProperty("min","0")
                   .setProperty("max","%_model._method_for_AnalyticCurve_max()%")
                   .setProperty("variable","c")
                   .setProperty("functionx","xc+(R+D*Math.cos(n*c*fratio))*Math.cos(c)")
                   .setProperty("functiony","yc+(R+D*Math.cos(n*c*fratio))*Math.sin(c)")
                   .setProperty("javaSyntax","true")
                   .setProperty("color","magenta")
                   .setProperty("stroke","stroke")
                   .setProperty("enabled","false")
                   .getObject();
    
    // An ellipse centred at (xc, yc) that is shown only in wmode, with a gray secondary colour and
    // the shared stroke width.
    Particle2 = (InteractiveParticle) addElement(new ControlParticle(), "Particle2")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("parent","DrawingPanel")
                   .setProperty("x","xc")
                   .setProperty("y","yc")
                   .setProperty("sizex","%_model._method_for_Particle2_sizex()%")
                   .setProperty("sizey","%_model._method_for_Particle2_sizey()%")
                   .setProperty("visible","wmode")
                   .setProperty("enabled","false")
                   .setProperty("style","ELLIPSE")
                   .setProperty("secondaryColor","gray")
                   .setProperty("color","null")
                   .setProperty("stroke","stroke")
                   .getObject();
    
    // A vertical slider on the east edge bound to scale, with a range of 0.1 to 1.0. Dragging it
    // calls the model's drag action.
    Sliderscale = (JSliderDouble) addElement(new ControlSlider(), "Sliderscale")
                    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
                   .setProperty("position","east")
                   .setProperty("parent","Frame")
                   .setProperty("variable","scale")
                   .setProperty("minimum","0.1")
                   .setProperty("maximum","1.0")
                   .setProperty("orientation","VERTICAL")
                   .setProperty("dragaction","_model._method_for_Sliderscale_dragaction()")
                   .getObject();
    
  }

  /**
   * Re-applies only the constant properties from createControl. Properties bound to variables or
   * %...% expressions are left to the normal update, and super.reset() runs last.
   */
  public void reset() {
    
    getElement("Frame")
                    .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
                   .setProperty("visible","true")
                   ;
    
    // Elements with no setProperty calls are only looked up, and none of their properties are set
    // here.
    getElement("Panel")
                   ;
    
    getElement("reset")
                   ;
    
    // Only the playpause button is re-enabled here, because the reset button's enabled property is
    // bound to _isPaused.
    getElement("playpause")
                   .setProperty("enabled","true")
                   ;
    
    getElement("Panel2")
                   ;
    
    getElement("RadioButtonp")
                   ;
    
    getElement("RadioButtonw")
                   ;
    
    getElement("Slidern")
                   .setProperty("minimum","1")
                   .setProperty("maximum","10")
                   .setProperty("format",_simulation.translateString("View.Slidern.format","n=0"))
                   .setProperty("ticks","10")
                   .setProperty("closest","true")
                   ;
    
    getElement("DrawingPanel")
                   .setProperty("autoscaleX","false")
                   .setProperty("autoscaleY","false")
                   .setProperty("square","true")
                   .setProperty("background","200,220,208")
                   ;
    
    getElement("Energy")
                   .setProperty("enabled","false")
                   .setProperty("style","SEGMENT")
                   ;
    
    getElement("ParticleSet")
                   .setProperty("enabled","false")
                   .setProperty("color","null")
                   ;
    
    getElement("TextSet")
                   .setProperty("enabled","false")
                   .setProperty("elementposition","SOUTH")
                   ;
    
    getElement("TextSet2")
                   .setProperty("enabled","false")
                   .setProperty("elementposition","NORTH_EAST")
                   ;
    
    getElement("Particle")
                   .setProperty("enabled","false")
                   ;
    
    getElement("TextE")
                   .setProperty("enabled","false")
                   .setProperty("elementposition","NORTH_EAST")
                   ;
    
    getElement("TextR")
                   .setProperty("enabled","false")
                   .setProperty("elementposition","NORTH")
                   ;
    
    getElement("TextV")
                   .setProperty("visible","false")
                   .setProperty("enabled","true")
                   .setProperty("text",_simulation.translateString("View.TextV.text","TextV"))
                   ;
    
    // max and stroke are not re-applied because they are bound to a model expression and a
    // variable rather than to constants.
    getElement("AnalyticCurve")
                   .setProperty("points","288")
                   .setProperty("min","0")
                   .setProperty("variable","c")
                   .setProperty("functionx","xc+(R+D*Math.cos(n*c*fratio))*Math.cos(c)")
                   .setProperty("functiony","yc+(R+D*Math.cos(n*c*fratio))*Math.sin(c)")
                   .setProperty("javaSyntax","true")
                   .setProperty("color","magenta")
                   .setProperty("enabled","false")
                   ;
    
    getElement("Particle2")
                   .setProperty("enabled","false")
                   .setProperty("style","ELLIPSE")
                   .setProperty("secondaryColor","gray")
                   .setProperty("color","null")
                   ;
    
    getElement("Sliderscale")
                   .setProperty("minimum","0.1")
                   .setProperty("maximum","1.0")
                   .setProperty("orientation","VERTICAL")
                   ;
    
    // The base-class reset runs only after the constant properties have been restored.
    super.reset();    
  }      
}
