package users.ntnu.fkh.bohrh_pkg;

public class bohrhApplet extends org.colos.ejs.library.LauncherApplet {
	static { org.opensourcephysics.display.OSPRuntime.loadExportTool = false; }
	/** Initializes this applet when it is loaded by a web page 
	 * @see java.applet.Applet#init()
	*/
	@Override
	public void init() {
		super.init();
		// Resources are searched both relative to the code base and as a plain relative path.
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(this.getCodeBase()+"users/ntnu/fkh/");
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ntnu/fkh/");
		boolean _autoplay = true ;
		// With a parent frame, the view is built into it under the name Frame; otherwise no window
		// or title is passed.
		if (this.getParentFrame()!=null && this.getParentFrame() instanceof java.awt.Frame) {
			_model = new bohrh("Frame", this.getParentFrame(), this.getCodeBase(), this, null, _autoplay);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else { 
			_model = new bohrh(null, null, this.getCodeBase(), this, null, _autoplay);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion();
	}
	/**
	 * Reset the applet and the model.
	 * @see org.colos.ejs.library.LauncherApplet#_reset()
	*/
	@Override
	public void _reset() { ((bohrh) _model)._reset(); }
	/**
	 * Initialize the applet and the model.
	 * @see org.colos.ejs.library.LauncherApplet#_initialize()
	*/
	@Override
	public void _initialize() { ((bohrh) _model)._initialize(); }
	/**
	 * Leaving the page runs the model's exit handling.
	 */
	@Override
	public void stop() { 
		((bohrh) _model)._onExit(); 
	}	
} // end of class bohrhApplet
