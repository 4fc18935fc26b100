/*
 * Sets up an EJS simulation for the fastestpath model. The constructor creates translator and
 * video helpers, links the model and the new view both ways, sets timing, resets the simulation
 * and registers an intro page. The window list and main window both name only "drawingFrame".
 * setViewLocale pushes translated titles, labels, formats and icon paths into named view elements,
 * then defers to the superclass.
 */
package users.ntnu.fkh.fastestpath_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

class fastestpathSimulation extends Simulation {

	public fastestpathSimulation(fastestpath _model, String _viewName, Frame _frame, URL _codebase, boolean _under_ejs) {
		// Create translator utility
		if(OSPRuntime.appletMode) translatorUtil = new TranslatorUtil();
		else                      translatorUtil = new TranslatorUtilClass(this);
		// Create video utility
		videoUtil = new VideoUtilClass();
		// Reads the osp_ejs system property, independently of the _under_ejs argument; if reading
		// it throws, the simulation is marked as not running under EJS.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
		catch(Exception exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		// The model gets its back-reference to this simulation before the view is built, since the
		// view constructor is handed this simulation.
		_model._simulation = this;
		setView(_model._view = new fastestpathView(this,_viewName, _frame));
		// In applet mode, the applet captures the "drawingFrame" window.
		if(_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");
		setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches end with autoplay off and a reset done; only the order differs.
		if(_under_ejs) {
			setAutoplay(false);
			reset();      
		}
    else {
			reset();  
			setAutoplay(false);
		}
		addDescriptionPage("Intro Page","./fastestpath_Intro 1.html",547,491);
	}
	/**
	 * A new list is built on each call, holding only "drawingFrame", the same name getMainWindow
	 * returns.
	 */
	public List<String> getWindowsList() {
		List<String> list = new ArrayList<>();
		list.add("drawingFrame");
		return list;
	}

	public String getMainWindow() { return "drawingFrame"; }

	protected void setViewLocale() {
		// Each translateString call takes a resource key and a fallback, so the frame gets the
		// title "Frame" and the size "689,407" when no translation exists.
		getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame.size","\"689,407\""));
		// Elements fetched without a setProperty call get no localized property here.
		getView().getElement("panel");
		getView().getElement("drawingPanel");
		getView().getElement("shapeU");
		getView().getElement("shapeD");
		getView().getElement("shapeSet");
		getView().getElement("traceSet");
		getView().getElement("line2");
		getView().getElement("line");
		getView().getElement("arrowV");
		getView().getElement("shapexa");
		getView().getElement("shape1");
		getView().getElement("shape2");
		getView().getElement("shapexa2");
		getView().getElement("textd1").setProperty("text",translateString("View.textd1.text","\"d1\""));
		getView().getElement("shapexc");
		getView().getElement("textmsg");
		getView().getElement("textd12").setProperty("text",translateString("View.textd12.text","\"d2\""));
		getView().getElement("panel2");
		getView().getElement("buttonsPanel");
		getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
		getView().getElement("buttoninit").setProperty("text",translateString("View.buttoninit.text","\"init\""));
		getView().getElement("playPauseButton").setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("panel3");
		getView().getElement("sliderv").setProperty("format",translateString("View.sliderv.format","\"v=0.00\""));
		getView().getElement("barv1").setProperty("format",translateString("View.barv1.format","\"v1=v/n1=0.00\""));
		getView().getElement("barv2").setProperty("format",translateString("View.barv2.format","\"v2=v/n2=0.00\""));
		getView().getElement("panel4");
		getView().getElement("slidern1").setProperty("format",translateString("View.slidern1.format","\"n1=0.00\"")).setProperty("size",translateString("View.slidern1.size","\"50,0\""));
		getView().getElement("slidern2").setProperty("format",translateString("View.slidern2.format","\"n2=0.0\""));
		// The superclass step runs after every element property above has been set.
		super.setViewLocale();
	}
}
