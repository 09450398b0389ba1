package users.ntnu.fkh.bohrh_pkg;

class bohrhSimulation extends org.colos.ejs.library.Simulation {
	public bohrhSimulation(bohrh _model, String _name, java.awt.Frame _frame, java.net.URL _codebase, boolean _autoplay) {
		translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
		videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
		try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
		catch (Exception e) { this.setUnderEjs(false); }
		this.setCodebase(_codebase);
		this.setModel(_model);
		// The model's fields are set here, before the bohrh constructor resumes, so they are
		// already in place while the view is built and reset() runs.
		_model._simulation = this;
		_model._view = new bohrhView(this,_name,_frame);
		this.setView(_model._view);
		// Applets take over the window named Frame, which matches getMainWindow().
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
		setFPS(20);
		this.setStepsPerDisplay (_model._getStepsPerDisplay ());
		// With autoplay on, it is set before reset() so that the run starts at once; otherwise the
		// simulation waits for play.
		if (_autoplay) {
			this.setAutoplay (true);
			reset();
		} else {
			reset();
			this.setAutoplay (false);
		}
		addDescriptionPage ("Intro Page", "bohrh_Intro 1.html",558,339);
	}
	/**
	 * Gets a list with the names of the available windows.
	 * @return java.util.List<String>
	 */
	@Override
	public java.util.List<String> getWindowsList() {
		java.util.List<String> list = new java.util.ArrayList<String>();
		// Window names here, in getMainWindow and in captureWindow must all match the view element
		// Frame.
		list.add("Frame"); // Do not translate
		return list;
	}
	/**
	 * Gets the name of the main (default) window, that is the one showing by default.
	 * @return String
	 */
	@Override
	public String getMainWindow() {
		return "Frame"; // Do not translate
	}
	/** Sets the language for this simulation and view */
	@Override
	protected void setViewLocale() {
		this.getView().getElement("Frame") // Do not translate
		                .setProperty("title",translateString("View.Frame.title","Frame")); // Do not translate
		// The default is a quoted "width,height" string, used when no translation exists.
		this.getView().getElement("Frame") // Do not translate
		                .setProperty("size",translateString("View.Frame.size","\"717,702\"")); // Do not translate
		this.getView().getElement("Panel"); // Do not translate
		this.getView().getElement("reset"); // Do not translate
		this.getView().getElement("playpause"); // Do not translate
		this.getView().getElement("Panel2"); // Do not translate
		this.getView().getElement("RadioButtonp"); // Do not translate
		this.getView().getElement("RadioButtonw"); // Do not translate
		this.getView().getElement("Slidern") // Do not translate
		                .setProperty("format",translateString("View.Slidern.format","n=0")); // Do not translate
		this.getView().getElement("DrawingPanel"); // Do not translate
		this.getView().getElement("Energy"); // Do not translate
		this.getView().getElement("ParticleSet"); // Do not translate
		this.getView().getElement("TextSet"); // Do not translate
		this.getView().getElement("TextSet2"); // Do not translate
		this.getView().getElement("Particle"); // Do not translate
		this.getView().getElement("TextE"); // Do not translate
		this.getView().getElement("TextR"); // Do not translate
		this.getView().getElement("TextV") // Do not translate
		                .setProperty("text",translateString("View.TextV.text","TextV")); // Do not translate
		this.getView().getElement("AnalyticCurve"); // Do not translate
		this.getView().getElement("Particle2"); // Do not translate
		this.getView().getElement("Sliderscale"); // Do not translate
		super.setViewLocale();
	}
} // End of class bohrhSimulation
