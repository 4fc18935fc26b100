/*
 * Connects the fastestpath model to an EJS window. It builds the frame, drawing panel, draggable
 * markers, buttons, sliders and bars, and moves variable values in both directions by name. Model
 * fields reach the widgets through propagateValues, and a user edit comes back through
 * read(String), which copies that one named variable into the model. A canBeChanged flag for each
 * variable is shared by blockVariable, read, propagateValues and reset: blocking a name stops
 * pushes of that name until read or reset clears the block. The constructor fixes the call order:
 * model reset, widget creation on the Swing event thread, then one listener per variable.
 */
package users.ntnu.fkh.fastestpath_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.automaticcontrol.ControlLine;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Extends EjsControl, which provides the element registry and typed getters and setters keyed by
 * variable name. Implements View, whose read, propagateValues, blockVariable and reset are
 * supplied below.
 */
class fastestpathView extends EjsControl implements View  {
	/**
	 * Used in propagateValues for the isPlaying and isPaused queries, and in createControl and
	 * reset for the translateString lookups of titles, images and formats.
	 */
	private fastestpathSimulation _simulation = null;
	/**
	 * The model whose public fields read and propagateValues access directly by name. It is set
	 * once in the constructor from the simulation's getModel.
	 */
	private fastestpath _model = null;

	/**
	 * The widget fields below are filled only by createControl, so they stay null until it has
	 * run. Each holds the object returned by getObject for the element registered under the same
	 * name.
	 */
	public java.awt.Component drawingFrame;
	public javax.swing.JPanel panel;
	public DrawingPanel2D drawingPanel;
	public org.opensourcephysics.drawing2d.ElementShape shapeU;
	public org.opensourcephysics.drawing2d.ElementShape shapeD;
	public org.opensourcephysics.drawing2d.Set shapeSet;
	public org.opensourcephysics.displayejs.TraceSet traceSet;
	public org.opensourcephysics.displayejs.InteractivePoligon line2;
	public org.opensourcephysics.displayejs.InteractivePoligon line;
	public org.opensourcephysics.drawing2d.ElementArrow arrowV;
	public org.opensourcephysics.drawing2d.ElementShape shapexa;
	public org.opensourcephysics.drawing2d.ElementShape shape1;
	public org.opensourcephysics.drawing2d.ElementShape shape2;
	public org.opensourcephysics.drawing2d.ElementShape shapexa2;
	public org.opensourcephysics.drawing2d.ElementText textd1;
	public org.opensourcephysics.drawing2d.ElementShape shapexc;
	public org.opensourcephysics.drawing2d.ElementText textmsg;
	public org.opensourcephysics.drawing2d.ElementText textd12;
	public javax.swing.JPanel panel2;
	public javax.swing.JPanel buttonsPanel;
	public javax.swing.JButton resetButton;
	public javax.swing.JButton buttoninit;
	public javax.swing.JButton playPauseButton;
	public javax.swing.JPanel panel3;
	public org.colos.ejs.library.control.swing.JSliderDouble sliderv;
	public javax.swing.JProgressBar barv1;
	public javax.swing.JProgressBar barv2;
	public javax.swing.JPanel panel4;
	public org.colos.ejs.library.control.swing.JSliderDouble slidern1;
	public org.colos.ejs.library.control.swing.JSliderDouble slidern2;



	/**
	 * One flag per model variable. While a flag is false, propagateValues skips that variable, so
	 * the widget keeps its own value instead of being overwritten by the model. blockVariable
	 * clears the flag; read of the same name or reset sets it back to true. All flags start true,
	 * so every variable is pushed on the first update.
	 */
	private boolean __range_canBeChanged__ = true;
	private boolean __xmin_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __size_canBeChanged__ = true;
	private boolean __size2_canBeChanged__ = true;
	private boolean __stroke_canBeChanged__ = true;
	private boolean __pi_canBeChanged__ = true;
	private boolean __npt_canBeChanged__ = true;
	private boolean __psize_canBeChanged__ = true;
	private boolean __x1_canBeChanged__ = true;
	private boolean __y1_canBeChanged__ = true;
	private boolean __vx1_canBeChanged__ = true;
	private boolean __vy1_canBeChanged__ = true;
	private boolean __x2_canBeChanged__ = true;
	private boolean __y2_canBeChanged__ = true;
	private boolean __n_canBeChanged__ = true;
	private boolean __x_canBeChanged__ = true;
	private boolean __y_canBeChanged__ = true;
	private boolean __vx_canBeChanged__ = true;
	private boolean __vy_canBeChanged__ = true;
	private boolean __status_canBeChanged__ = true;
	private boolean __ddt_canBeChanged__ = true;
	private boolean __v_canBeChanged__ = true;
	private boolean __n1_canBeChanged__ = true;
	private boolean __n2_canBeChanged__ = true;
	private boolean __v1_canBeChanged__ = true;
	private boolean __v2_canBeChanged__ = true;
	private boolean __xa_canBeChanged__ = true;
	private boolean __xb_canBeChanged__ = true;
	private boolean __dx_canBeChanged__ = true;
	private boolean __xtmp_canBeChanged__ = true;
	private boolean __r_canBeChanged__ = true;
	private boolean __id_canBeChanged__ = true;
	private boolean __done_canBeChanged__ = true;
	private boolean __pxs_canBeChanged__ = true;
	private boolean __pys_canBeChanged__ = true;
	private boolean __dt2_canBeChanged__ = true;
	private boolean __D_canBeChanged__ = true;
	private boolean __mx_canBeChanged__ = true;
	private boolean __my_canBeChanged__ = true;
	private boolean __c1_canBeChanged__ = true;
	private boolean __c2_canBeChanged__ = true;
	private boolean __msg_canBeChanged__ = true;
	private boolean __px_canBeChanged__ = true;
	private boolean __py_canBeChanged__ = true;

//-------------------------------------------------------
//  Constructor
//-------------------------------------------------------

	public fastestpathView(fastestpathSimulation _simulation, String _name, java.awt.Frame _frame) {
		// Builds the view in a fixed order. The simulation's model is cast to fastestpath, so any
		// other model type throws ClassCastException at this point. The model is reset before
		// initialize and update, so the first values pushed are its initial ones.
		// setUpdateSimulation stays false across widget construction and is turned on only after
		// the second update.
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		_model = (fastestpath) _simulation.getModel();
		// Gives the model a reference to this view before _resetModel runs.
		_model._view = this;
		// The target names "_simulation" and "_model" are the ones the action and expression
		// strings in createControl resolve against, for example "_model._onExit()" or
		// "_model._method_for_resetButton_action()".
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		_model._resetModel();
		initialize();
		setUpdateSimulation(false);
		// The codebase is built from the jnlp.codebase system property. If the property is missing
		// or is not a valid URL, the URL constructor throws inside the try. The catch takes any
		// Exception and drops it, so this call then sets no codebase.
		try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); }
		catch(Exception exc) { }
		// update runs here and again after createControl, so values are pushed a second time once
		// every element is registered.
		update();
		// Swing components are built on the event dispatch thread. If the constructor already runs
		// there, createControl is called directly. Otherwise invokeAndWait blocks this thread
		// until createControl finishes, so the menu entries and the second update see every
		// element. Either checked exception is only printed, and construction continues.
		if(javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
		else try {
			javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
				public void run() { createControl(); }
			});
		} catch(java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); }
		catch(InterruptedException exc) { exc.printStackTrace(); }
		addElementsMenuEntries();
		update();
		// Turned on only now, after all elements exist and already show model values.
		setUpdateSimulation(true);
		// Registers a listener for each variable; the second string is the action for that name,
		// here apply with the same name. These names are the same ones matched in read,
		// propagateValues and blockVariable, so a variable added to the model needs an entry in
		// all four places.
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
		addListener("pi","apply(\"pi\")");
		addListener("npt","apply(\"npt\")");
		addListener("psize","apply(\"psize\")");
		addListener("x1","apply(\"x1\")");
		addListener("y1","apply(\"y1\")");
		addListener("vx1","apply(\"vx1\")");
		addListener("vy1","apply(\"vy1\")");
		addListener("x2","apply(\"x2\")");
		addListener("y2","apply(\"y2\")");
		addListener("n","apply(\"n\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("vx","apply(\"vx\")");
		addListener("vy","apply(\"vy\")");
		addListener("status","apply(\"status\")");
		addListener("ddt","apply(\"ddt\")");
		addListener("v","apply(\"v\")");
		addListener("n1","apply(\"n1\")");
		addListener("n2","apply(\"n2\")");
		addListener("v1","apply(\"v1\")");
		addListener("v2","apply(\"v2\")");
		addListener("xa","apply(\"xa\")");
		addListener("xb","apply(\"xb\")");
		addListener("dx","apply(\"dx\")");
		addListener("xtmp","apply(\"xtmp\")");
		addListener("r","apply(\"r\")");
		addListener("id","apply(\"id\")");
		addListener("done","apply(\"done\")");
		addListener("pxs","apply(\"pxs\")");
		addListener("pys","apply(\"pys\")");
		addListener("dt2","apply(\"dt2\")");
		addListener("D","apply(\"D\")");
		addListener("mx","apply(\"mx\")");
		addListener("my","apply(\"my\")");
		addListener("c1","apply(\"c1\")");
		addListener("c2","apply(\"c2\")");
		addListener("msg","apply(\"msg\")");
		addListener("px","apply(\"px\")");
		addListener("py","apply(\"py\")");
	}

//-------------------------------------------------------
//  Read values from the view into the Model
//-------------------------------------------------------

	public void read() { }

	/**
	 * Copies the single view value named _n into the model field of the same name and lifts any
	 * block on it. Each test is a separate if, but the names are distinct, so at most one branch
	 * runs. An unknown name changes nothing, and so does null, because equals on a literal returns
	 * false for null. The no-argument read above does nothing, so view values reach the model only
	 * through this per-name path.
	 */
	public void read(String _n) {
		if("range".equals(_n)) {
			_model.range = getDouble("range");
			// Setting the flag back to true after the copy means propagateValues resumes sending
			// this variable, starting with the value just taken from the widget.
			__range_canBeChanged__ = true;
		}
		if("xmin".equals(_n)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if("xmax".equals(_n)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if("ymin".equals(_n)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if("ymax".equals(_n)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if("t".equals(_n)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if("dt".equals(_n)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if("size".equals(_n)) {
			_model.size = getDouble("size");
			__size_canBeChanged__ = true;
		}
		if("size2".equals(_n)) {
			_model.size2 = getDouble("size2");
			__size2_canBeChanged__ = true;
		}
		if("stroke".equals(_n)) {
			_model.stroke = getDouble("stroke");
			__stroke_canBeChanged__ = true;
		}
		if("pi".equals(_n)) {
			_model.pi = getDouble("pi");
			__pi_canBeChanged__ = true;
		}
		if("npt".equals(_n)) {
			// npt, n and id are read as int through getInt, unlike the other scalars, which are
			// read as double.
			_model.npt = getInt("npt");
			__npt_canBeChanged__ = true;
		}
		if("psize".equals(_n)) {
			_model.psize = getDouble("psize");
			__psize_canBeChanged__ = true;
		}
		if("x1".equals(_n)) {
			_model.x1 = getDouble("x1");
			__x1_canBeChanged__ = true;
		}
		if("y1".equals(_n)) {
			_model.y1 = getDouble("y1");
			__y1_canBeChanged__ = true;
		}
		if("vx1".equals(_n)) {
			_model.vx1 = getDouble("vx1");
			__vx1_canBeChanged__ = true;
		}
		if("vy1".equals(_n)) {
			_model.vy1 = getDouble("vy1");
			__vy1_canBeChanged__ = true;
		}
		if("x2".equals(_n)) {
			_model.x2 = getDouble("x2");
			__x2_canBeChanged__ = true;
		}
		if("y2".equals(_n)) {
			_model.y2 = getDouble("y2");
			__y2_canBeChanged__ = true;
		}
		if("n".equals(_n)) {
			_model.n = getInt("n");
			__n_canBeChanged__ = true;
		}
		if("x".equals(_n)) {
			// Arrays are copied element by element into the model's existing array rather than
			// replacing it, up to the shorter of the two lengths. With a view array of 5 and a
			// model array of 3, elements 0 to 2 are copied and the rest are ignored. With 2
			// against 3, only elements 0 and 1 change and x[2] keeps its old value. A value that
			// is not a double[] makes the cast throw ClassCastException.
			double[] newArray = (double[]) getValue("x").getObject();
			int refLength = newArray.length;
			// Clamping to the model length keeps the loop from indexing past the end of _model.x,
			// however long the incoming array is.
			if(refLength>_model.x.length) refLength=_model.x.length;
			for(int i=0;i<refLength;i++) _model.x[i] = newArray[i];
			__x_canBeChanged__ = true;
		}
		if("y".equals(_n)) {
			double[] newArray = (double[]) getValue("y").getObject();
			int refLength = newArray.length;
			if(refLength>_model.y.length) refLength=_model.y.length;
			for(int i=0;i<refLength;i++) _model.y[i] = newArray[i];
			__y_canBeChanged__ = true;
		}
		if("vx".equals(_n)) {
			double[] newArray = (double[]) getValue("vx").getObject();
			int refLength = newArray.length;
			if(refLength>_model.vx.length) refLength=_model.vx.length;
			for(int i=0;i<refLength;i++) _model.vx[i] = newArray[i];
			__vx_canBeChanged__ = true;
		}
		if("vy".equals(_n)) {
			double[] newArray = (double[]) getValue("vy").getObject();
			int refLength = newArray.length;
			if(refLength>_model.vy.length) refLength=_model.vy.length;
			for(int i=0;i<refLength;i++) _model.vy[i] = newArray[i];
			__vy_canBeChanged__ = true;
		}
		if("status".equals(_n)) {
			// status is the only int[] variable here; the same truncating copy applies, with an
			// int[] cast.
			int[] newArray = (int[]) getValue("status").getObject();
			int refLength = newArray.length;
			if(refLength>_model.status.length) refLength=_model.status.length;
			for(int i=0;i<refLength;i++) _model.status[i] = newArray[i];
			__status_canBeChanged__ = true;
		}
		if("ddt".equals(_n)) {
			double[] newArray = (double[]) getValue("ddt").getObject();
			int refLength = newArray.length;
			if(refLength>_model.ddt.length) refLength=_model.ddt.length;
			for(int i=0;i<refLength;i++) _model.ddt[i] = newArray[i];
			__ddt_canBeChanged__ = true;
		}
		if("v".equals(_n)) {
			// v is the variable behind the sliderv slider, whose range runs from size to xmax.
			_model.v = getDouble("v");
			__v_canBeChanged__ = true;
		}
		if("n1".equals(_n)) {
			_model.n1 = getDouble("n1");
			__n1_canBeChanged__ = true;
		}
		if("n2".equals(_n)) {
			_model.n2 = getDouble("n2");
			__n2_canBeChanged__ = true;
		}
		if("v1".equals(_n)) {
			_model.v1 = getDouble("v1");
			__v1_canBeChanged__ = true;
		}
		if("v2".equals(_n)) {
			_model.v2 = getDouble("v2");
			__v2_canBeChanged__ = true;
		}
		if("xa".equals(_n)) {
			_model.xa = getDouble("xa");
			__xa_canBeChanged__ = true;
		}
		if("xb".equals(_n)) {
			_model.xb = getDouble("xb");
			__xb_canBeChanged__ = true;
		}
		if("dx".equals(_n)) {
			_model.dx = getDouble("dx");
			__dx_canBeChanged__ = true;
		}
		if("xtmp".equals(_n)) {
			_model.xtmp = getDouble("xtmp");
			__xtmp_canBeChanged__ = true;
		}
		if("r".equals(_n)) {
			_model.r = getDouble("r");
			__r_canBeChanged__ = true;
		}
		if("id".equals(_n)) {
			_model.id = getInt("id");
			__id_canBeChanged__ = true;
		}
		if("done".equals(_n)) {
			// done is read as a boolean and is bound to the visible property of line, line2,
			// textd1, textd12 and shapexc in createControl.
			_model.done = getBoolean("done");
			__done_canBeChanged__ = true;
		}
		if("pxs".equals(_n)) {
			double[] newArray = (double[]) getValue("pxs").getObject();
			int refLength = newArray.length;
			if(refLength>_model.pxs.length) refLength=_model.pxs.length;
			for(int i=0;i<refLength;i++) _model.pxs[i] = newArray[i];
			__pxs_canBeChanged__ = true;
		}
		if("pys".equals(_n)) {
			double[] newArray = (double[]) getValue("pys").getObject();
			int refLength = newArray.length;
			if(refLength>_model.pys.length) refLength=_model.pys.length;
			for(int i=0;i<refLength;i++) _model.pys[i] = newArray[i];
			__pys_canBeChanged__ = true;
		}
		if("dt2".equals(_n)) {
			_model.dt2 = getDouble("dt2");
			__dt2_canBeChanged__ = true;
		}
		if("D".equals(_n)) {
			_model.D = getDouble("D");
			__D_canBeChanged__ = true;
		}
		if("mx".equals(_n)) {
			_model.mx = getDouble("mx");
			__mx_canBeChanged__ = true;
		}
		if("my".equals(_n)) {
			_model.my = getDouble("my");
			__my_canBeChanged__ = true;
		}
		if("c1".equals(_n)) {
			_model.c1 = getDouble("c1");
			__c1_canBeChanged__ = true;
		}
		if("c2".equals(_n)) {
			_model.c2 = getDouble("c2");
			__c2_canBeChanged__ = true;
		}
		if("msg".equals(_n)) {
			// msg is read as a string and feeds the textmsg label through its %msg% text.
			_model.msg = getString("msg");
			__msg_canBeChanged__ = true;
		}
		if("px".equals(_n)) {
			double[] newArray = (double[]) getValue("px").getObject();
			int refLength = newArray.length;
			if(refLength>_model.px.length) refLength=_model.px.length;
			for(int i=0;i<refLength;i++) _model.px[i] = newArray[i];
			__px_canBeChanged__ = true;
		}
		if("py".equals(_n)) {
			double[] newArray = (double[]) getValue("py").getObject();
			int refLength = newArray.length;
			if(refLength>_model.py.length) refLength=_model.py.length;
			for(int i=0;i<refLength;i++) _model.py[i] = newArray[i];
			__py_canBeChanged__ = true;
		}
	}

//-------------------------------------------------------
//  Send values of the Model to the view
//-------------------------------------------------------

	@Override
	public void propagateValues() {
		// Pushes model values to the view by name. _isPlaying and _isPaused come from the
		// simulation, not the model, and are sent on every call without a flag. _isPaused is the
		// variable the playPauseButton is bound to. Each model variable is sent only while its
		// flag is true, so a blocked name keeps whatever value the widget currently holds.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		if(__range_canBeChanged__) setValue("range",_model.range);
		if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
		if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
		if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
		if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
		if(__t_canBeChanged__) setValue("t",_model.t);
		if(__dt_canBeChanged__) setValue("dt",_model.dt);
		if(__size_canBeChanged__) setValue("size",_model.size);
		if(__size2_canBeChanged__) setValue("size2",_model.size2);
		if(__stroke_canBeChanged__) setValue("stroke",_model.stroke);
		if(__pi_canBeChanged__) setValue("pi",_model.pi);
		if(__npt_canBeChanged__) setValue("npt",_model.npt);
		if(__psize_canBeChanged__) setValue("psize",_model.psize);
		if(__x1_canBeChanged__) setValue("x1",_model.x1);
		if(__y1_canBeChanged__) setValue("y1",_model.y1);
		if(__vx1_canBeChanged__) setValue("vx1",_model.vx1);
		if(__vy1_canBeChanged__) setValue("vy1",_model.vy1);
		if(__x2_canBeChanged__) setValue("x2",_model.x2);
		if(__y2_canBeChanged__) setValue("y2",_model.y2);
		if(__n_canBeChanged__) setValue("n",_model.n);
		if(__x_canBeChanged__) setValue("x",_model.x);
		if(__y_canBeChanged__) setValue("y",_model.y);
		if(__vx_canBeChanged__) setValue("vx",_model.vx);
		if(__vy_canBeChanged__) setValue("vy",_model.vy);
		if(__status_canBeChanged__) setValue("status",_model.status);
		if(__ddt_canBeChanged__) setValue("ddt",_model.ddt);
		if(__v_canBeChanged__) setValue("v",_model.v);
		if(__n1_canBeChanged__) setValue("n1",_model.n1);
		if(__n2_canBeChanged__) setValue("n2",_model.n2);
		if(__v1_canBeChanged__) setValue("v1",_model.v1);
		if(__v2_canBeChanged__) setValue("v2",_model.v2);
		if(__xa_canBeChanged__) setValue("xa",_model.xa);
		if(__xb_canBeChanged__) setValue("xb",_model.xb);
		if(__dx_canBeChanged__) setValue("dx",_model.dx);
		if(__xtmp_canBeChanged__) setValue("xtmp",_model.xtmp);
		if(__r_canBeChanged__) setValue("r",_model.r);
		if(__id_canBeChanged__) setValue("id",_model.id);
		if(__done_canBeChanged__) setValue("done",_model.done);
		if(__pxs_canBeChanged__) setValue("pxs",_model.pxs);
		if(__pys_canBeChanged__) setValue("pys",_model.pys);
		if(__dt2_canBeChanged__) setValue("dt2",_model.dt2);
		if(__D_canBeChanged__) setValue("D",_model.D);
		if(__mx_canBeChanged__) setValue("mx",_model.mx);
		if(__my_canBeChanged__) setValue("my",_model.my);
		if(__c1_canBeChanged__) setValue("c1",_model.c1);
		if(__c2_canBeChanged__) setValue("c2",_model.c2);
		if(__msg_canBeChanged__) setValue("msg",_model.msg);
		if(__px_canBeChanged__) setValue("px",_model.px);
		if(__py_canBeChanged__) setValue("py",_model.py);
	}

//-------------------------------------------------------
//  Block variables
//-------------------------------------------------------

	public void blockVariable(String _varName) {
		// Marks one variable as blocked so propagateValues stops overwriting its widget. For
		// example, blockVariable("v") leaves sliderv showing its own value until read("v") copies
		// that value into the model and lifts the block. An unknown name or null changes nothing,
		// and blocking an already blocked name leaves it blocked.
		if("range".equals(_varName)) __range_canBeChanged__ = false;
		if("xmin".equals(_varName)) __xmin_canBeChanged__ = false;
		if("xmax".equals(_varName)) __xmax_canBeChanged__ = false;
		if("ymin".equals(_varName)) __ymin_canBeChanged__ = false;
		if("ymax".equals(_varName)) __ymax_canBeChanged__ = false;
		if("t".equals(_varName)) __t_canBeChanged__ = false;
		if("dt".equals(_varName)) __dt_canBeChanged__ = false;
		if("size".equals(_varName)) __size_canBeChanged__ = false;
		if("size2".equals(_varName)) __size2_canBeChanged__ = false;
		if("stroke".equals(_varName)) __stroke_canBeChanged__ = false;
		if("pi".equals(_varName)) __pi_canBeChanged__ = false;
		if("npt".equals(_varName)) __npt_canBeChanged__ = false;
		if("psize".equals(_varName)) __psize_canBeChanged__ = false;
		if("x1".equals(_varName)) __x1_canBeChanged__ = false;
		if("y1".equals(_varName)) __y1_canBeChanged__ = false;
		if("vx1".equals(_varName)) __vx1_canBeChanged__ = false;
		if("vy1".equals(_varName)) __vy1_canBeChanged__ = false;
		if("x2".equals(_varName)) __x2_canBeChanged__ = false;
		if("y2".equals(_varName)) __y2_canBeChanged__ = false;
		if("n".equals(_varName)) __n_canBeChanged__ = false;
		if("x".equals(_varName)) __x_canBeChanged__ = false;
		if("y".equals(_varName)) __y_canBeChanged__ = false;
		if("vx".equals(_varName)) __vx_canBeChanged__ = false;
		if("vy".equals(_varName)) __vy_canBeChanged__ = false;
		if("status".equals(_varName)) __status_canBeChanged__ = false;
		if("ddt".equals(_varName)) __ddt_canBeChanged__ = false;
		if("v".equals(_varName)) __v_canBeChanged__ = false;
		if("n1".equals(_varName)) __n1_canBeChanged__ = false;
		if("n2".equals(_varName)) __n2_canBeChanged__ = false;
		if("v1".equals(_varName)) __v1_canBeChanged__ = false;
		if("v2".equals(_varName)) __v2_canBeChanged__ = false;
		if("xa".equals(_varName)) __xa_canBeChanged__ = false;
		if("xb".equals(_varName)) __xb_canBeChanged__ = false;
		if("dx".equals(_varName)) __dx_canBeChanged__ = false;
		if("xtmp".equals(_varName)) __xtmp_canBeChanged__ = false;
		if("r".equals(_varName)) __r_canBeChanged__ = false;
		if("id".equals(_varName)) __id_canBeChanged__ = false;
		if("done".equals(_varName)) __done_canBeChanged__ = false;
		if("pxs".equals(_varName)) __pxs_canBeChanged__ = false;
		if("pys".equals(_varName)) __pys_canBeChanged__ = false;
		if("dt2".equals(_varName)) __dt2_canBeChanged__ = false;
		if("D".equals(_varName)) __D_canBeChanged__ = false;
		if("mx".equals(_varName)) __mx_canBeChanged__ = false;
		if("my".equals(_varName)) __my_canBeChanged__ = false;
		if("c1".equals(_varName)) __c1_canBeChanged__ = false;
		if("c2".equals(_varName)) __c2_canBeChanged__ = false;
		if("msg".equals(_varName)) __msg_canBeChanged__ = false;
		if("px".equals(_varName)) __px_canBeChanged__ = false;
		if("py".equals(_varName)) __py_canBeChanged__ = false;
	}

//-------------------------------------------------------
//  Create the GUI
//-------------------------------------------------------
	private void createControl() {
		// Registers every element under a name with addElement, sets its properties, and stores
		// the widget object from getObject in the public field. A property value that is a
		// variable name, such as "xmin", refers to the variable pushed by propagateValues. A value
		// wrapped in % calls a _model method, and action strings run through the "_model" target.
		// Each element names a parent added earlier, and every element carries
		// updateAfterModelAction() as its second action. The first element is an invisible 100 by
		// 100 frame with waitForReset set and no children.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// Main window with a border layout. Closing it exits and runs _model._onExit(). Title and
		// size are looked up by key through translateString, with "Frame" and 689,407 as the
		// quoted defaults.
		drawingFrame = (java.awt.Component)
			addElement(new ControlFrame(),"drawingFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("size",_simulation.translateString("View.drawingFrame.size","\"689,407\""))
			.getObject();
		// Centre holder for the drawing panel; the GRID:1,0,0,0 layout gives it one row.
		panel = (javax.swing.JPanel)
			addElement(new ControlPanel(),"panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","drawingFrame")
			.setProperty("layout","GRID:1,0,0,0")
			.getObject();
		// Plot area with autoscale off, so the axes stay at the model's xmin to xmax and ymin to
		// ymax. square keeps equal units on both axes. Its x and y are bound to mx and my, and
		// dragging on the panel calls a model method.
		drawingPanel = (DrawingPanel2D)
			addElement(new ControlDrawingPanel(),"drawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("square","true")
			.setProperty("x","mx")
			.setProperty("y","my")
			.setProperty("dragaction","_model._method_for_drawingPanel_dragaction()")
			.getObject();
		// Half-transparent rectangle (alpha 128) at the origin, ymax tall, with its width from a
		// model method. Its SOUTH element position, against NORTH for shapeD, puts the two
		// rectangles on opposite sides of y = 0.
		shapeU = (org.opensourcephysics.drawing2d.ElementShape)
			addElement(new ControlShape2D(),"shapeU")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("sizeX","%_model._method_for_shapeU_sizeX()%")
			.setProperty("sizeY","ymax")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","SOUTH")
			.setProperty("fillColor","0,255,0,128")
			.getObject();
		// Yellow counterpart of shapeU; only the anchor position and the colour differ.
		shapeD = (org.opensourcephysics.drawing2d.ElementShape)
			addElement(new ControlShape2D(),"shapeD")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("sizeX","%_model._method_for_shapeD_sizeX()%")
			.setProperty("sizeY","ymax")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","NORTH")
			.setProperty("fillColor","255,255,0,128")
			.getObject();
		// Draws n markers at the model's x[i], y[i]. With pixelSize true, psize is measured in
		// screen pixels rather than world units, so marker size does not follow zoom.
		shapeSet = (org.opensourcephysics.drawing2d.Set)
			addElement(new ControlShapeSet2D(),"shapeSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("numberOfElements","n")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizeX","psize")
			.setProperty("sizeY","psize")
			.setProperty("pixelSize","true")
			.getObject();
		// One trail for each of the n markers, following the same x and y arrays and keeping up to
		// npt points each. Whether the trails are active and whether their points are connected is
		// decided by model methods.
		traceSet = (org.opensourcephysics.displayejs.TraceSet)
			addElement(new ControlTraceSet(),"traceSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("elementnumber","n")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("maxpoints","npt")
			.setProperty("active","%_model._method_for_traceSet_active()%")
			.setProperty("norepeat","true")
			.setProperty("connected","%_model._method_for_traceSet_connected()%")
			.setProperty("color","LIGHTGRAY")
			.getObject();
		// Polylines shown only while done is true. line2 takes up to 4 points from px and py, and
		// line takes up to 3 points from pxs and pys. They differ in maxpoints, source arrays, and
		// the secondary colour settings.
		line2 = (org.opensourcephysics.displayejs.InteractivePoligon)
			addElement(new ControlLine(),"line2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("maxpoints","4")
			.setProperty("x","px")
			.setProperty("y","py")
			.setProperty("visible","done")
			.setProperty("enabledSecondary","true")
			.setProperty("secondaryColor","DARKGRAY")
			.setProperty("color","null")
			.getObject();
		line = (org.opensourcephysics.displayejs.InteractivePoligon)
			addElement(new ControlLine(),"line")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("maxpoints","3")
			.setProperty("x","pxs")
			.setProperty("y","pys")
			.setProperty("visible","done")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","BLUE")
			.setProperty("color","null")
			.getObject();
		// Arrow from (x1, y1) with components vx1 and vy1. It is created hidden, and reset sets it
		// hidden again.
		arrowV = (org.opensourcephysics.drawing2d.ElementArrow)
			addElement(new ControlArrow2D(),"arrowV")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizeX","vx1")
			.setProperty("sizeY","vy1")
			.setProperty("visible","false")
			.setProperty("lineColor","RED")
			.setProperty("fillColor","RED")
			.getObject();
		// Marker at x = xa, with y from a model method. enabledPosition lets the user drag it, and
		// both dragging and releasing call model methods.
		shapexa = (org.opensourcephysics.drawing2d.ElementShape)
			addElement(new ControlShape2D(),"shapexa")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","xa")
			.setProperty("y","%_model._method_for_shapexa_y()%")
			.setProperty("sizeX","psize")
			.setProperty("sizeY","psize")
			.setProperty("pixelSize","true")
			.setProperty("enabledPosition","true")
			.setProperty("dragAction","_model._method_for_shapexa_dragAction()")
			.setProperty("releaseAction","_model._method_for_shapexa_releaseAction()")
			.getObject();
		// shape1 and shape2 mark x1 and x2 and can also be dragged, but only a release calls back
		// into the model. Unlike shapexa and shapexa2, they have no drag action.
		shape1 = (org.opensourcephysics.drawing2d.ElementShape)
			addElement(new ControlShape2D(),"shape1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x1")
			.setProperty("y","%_model._method_for_shape1_y()%")
			.setProperty("sizeX","psize")
			.setProperty("sizeY","psize")
			.setProperty("pixelSize","true")
			.setProperty("enabledPosition","true")
			.setProperty("releaseAction","_model._method_for_shape1_releaseAction()")
			.getObject();
		shape2 = (org.opensourcephysics.drawing2d.ElementShape)
			addElement(new ControlShape2D(),"shape2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","x2")
			.setProperty("y","%_model._method_for_shape2_y()%")
			.setProperty("sizeX","psize")
			.setProperty("sizeY","psize")
			.setProperty("pixelSize","true")
			.setProperty("enabledPosition","true")
			.setProperty("releaseAction","_model._method_for_shape2_releaseAction()")
			.getObject();
		// Same wiring as shapexa, applied to xb.
		shapexa2 = (org.opensourcephysics.drawing2d.ElementShape)
			addElement(new ControlShape2D(),"shapexa2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","xb")
			.setProperty("y","%_model._method_for_shapexa2_y()%")
			.setProperty("sizeX","psize")
			.setProperty("sizeY","psize")
			.setProperty("pixelSize","true")
			.setProperty("enabledPosition","true")
			.setProperty("dragAction","_model._method_for_shapexa2_dragAction()")
			.setProperty("releaseAction","_model._method_for_shapexa2_releaseAction()")
			.getObject();
		// Label "d1" placed at a point computed by model methods and shown only while done is
		// true. pixelSize is set, as on the markers.
		textd1 = (org.opensourcephysics.drawing2d.ElementText)
			addElement(new ControlText2D(),"textd1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","%_model._method_for_textd1_x()%")
			.setProperty("y","%_model._method_for_textd1_y()%")
			.setProperty("pixelSize","true")
			.setProperty("visible","done")
			.setProperty("text",_simulation.translateString("View.textd1.text","\"d1\""))
			.setProperty("elementposition","SOUTH")
			.getObject();
		// Unfilled square of side D in world units, placed by model methods and shown only while
		// done is true.
		shapexc = (org.opensourcephysics.drawing2d.ElementShape)
			addElement(new ControlShape2D(),"shapexc")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","%_model._method_for_shapexc_x()%")
			.setProperty("y","%_model._method_for_shapexc_y()%")
			.setProperty("sizeX","D")
			.setProperty("sizeY","D")
			.setProperty("visible","done")
			.setProperty("fillColor","null")
			.getObject();
		// Its text comes from msg through the %msg% expression. It is created hidden, and reset
		// hides it again.
		textmsg = (org.opensourcephysics.drawing2d.ElementText)
			addElement(new ControlText2D(),"textmsg")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","%_model._method_for_textmsg_x()%")
			.setProperty("y","%_model._method_for_textmsg_y()%")
			.setProperty("pixelSize","true")
			.setProperty("visible","false")
			.setProperty("text",_simulation.translateString("View.textmsg.text","%msg%"))
			.setProperty("elementposition","NORTH")
			.getObject();
		textd12 = (org.opensourcephysics.drawing2d.ElementText)
			addElement(new ControlText2D(),"textd12")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("x","%_model._method_for_textd12_x()%")
			.setProperty("y","%_model._method_for_textd12_y()%")
			.setProperty("pixelSize","true")
			.setProperty("visible","done")
			.setProperty("text",_simulation.translateString("View.textd12.text","\"d2\""))
			.setProperty("elementposition","SOUTH")
			.getObject();
		// Bottom strip with a border layout: the buttons sit on the east side, and the slider and
		// bars fill the centre.
		panel2 = (javax.swing.JPanel)
			addElement(new ControlPanel(),"panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","drawingFrame")
			.setProperty("layout","border")
			.getObject();
		buttonsPanel = (javax.swing.JPanel)
			addElement(new ControlPanel(),"buttonsPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","panel2")
			.setProperty("layout","HBOX")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		// Icon button whose action runs _model._method_for_resetButton_action() through the _model
		// target.
		resetButton = (javax.swing.JButton)
			addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonsPanel")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("action","_model._method_for_resetButton_action()")
			.getObject();
		// Its enabled state comes from a model method, so init can be greyed out depending on the
		// model's state.
		buttoninit = (javax.swing.JButton)
			addElement(new ControlButton(),"buttoninit")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonsPanel")
			.setProperty("text",_simulation.translateString("View.buttoninit.text","\"init\""))
			.setProperty("enabled","%_model._method_for_buttoninit_enabled()%")
			.setProperty("action","_model._method_for_buttoninit_action()")
			.getObject();
		// Two-state button bound to _isPaused, which propagateValues sets from the simulation on
		// every call. That value decides whether the play image with actionOn or the pause image
		// with actionOff is in effect.
		playPauseButton = (javax.swing.JButton)
			addElement(new ControlTwoStateButton(),"playPauseButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","buttonsPanel")
			.setProperty("variable","_isPaused")
			.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
			.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
			.getObject();
		panel3 = (javax.swing.JPanel)
			addElement(new ControlPanel(),"panel3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel2")
			.setProperty("layout","HBOX")
			.getObject();
		// Slider for v whose minimum is size and maximum is xmax. Both limits are model variables,
		// so the slider's range follows them; dragging calls a model method.
		sliderv = (org.colos.ejs.library.control.swing.JSliderDouble)
			addElement(new ControlSlider(),"sliderv")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel3")
			.setProperty("variable","v")
			.setProperty("minimum","size")
			.setProperty("maximum","xmax")
			.setProperty("format",_simulation.translateString("View.sliderv.format","\"v=0.00\""))
			.setProperty("dragaction","_model._method_for_sliderv_dragaction()")
			.getObject();
		// Display-only bars for v1 and v2 over 0 to xmax. The format text calls them v/n1 and
		// v/n2, but this class does no division; it only shows the v1 and v2 values the model
		// holds.
		barv1 = (javax.swing.JProgressBar)
			addElement(new ControlBar(),"barv1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel3")
			.setProperty("variable","v1")
			.setProperty("minimum","0.0")
			.setProperty("maximum","xmax")
			.setProperty("format",_simulation.translateString("View.barv1.format","\"v1=v/n1=0.00\""))
			.getObject();
		barv2 = (javax.swing.JProgressBar)
			addElement(new ControlBar(),"barv2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel3")
			.setProperty("variable","v2")
			.setProperty("minimum","0.0")
			.setProperty("maximum","xmax")
			.setProperty("format",_simulation.translateString("View.barv2.format","\"v2=v/n2=0.00\""))
			.getObject();
		// Right-hand column; GRID:0,1,0,0 stacks the two vertical sliders in a single column.
		panel4 = (javax.swing.JPanel)
			addElement(new ControlPanel(),"panel4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","drawingFrame")
			.setProperty("layout","GRID:0,1,0,0")
			.getObject();
		// Sliders for n1 and n2, each limited to 1.0 to 2.5. slidern1 calls its model method as a
		// dragaction, while slidern2 calls its model method through action.
		slidern1 = (org.colos.ejs.library.control.swing.JSliderDouble)
			addElement(new ControlSlider(),"slidern1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel4")
			.setProperty("variable","n1")
			.setProperty("minimum","1.0")
			.setProperty("maximum","2.5")
			.setProperty("format",_simulation.translateString("View.slidern1.format","\"n1=0.00\""))
			.setProperty("orientation","VERTICAL")
			.setProperty("dragaction","_model._method_for_slidern1_dragaction()")
			.setProperty("size",_simulation.translateString("View.slidern1.size","\"50,0\""))
			.getObject();
		slidern2 = (org.colos.ejs.library.control.swing.JSliderDouble)
			addElement(new ControlSlider(),"slidern2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","panel4")
			.setProperty("variable","n2")
			.setProperty("minimum","1.0")
			.setProperty("maximum","2.5")
			.setProperty("format",_simulation.translateString("View.slidern2.format","\"n2=0.0\""))
			.setProperty("orientation","VERTICAL")
			.setProperty("action","_model._method_for_slidern2_action()")
			.getObject();
	}

	/**
	 * Restores each element's fixed properties by name: titles, colours, formats, limits and fixed
	 * visibility. Properties bound to variables or model methods are not touched here; they keep
	 * following propagated values. After that, every canBeChanged flag is set to true, and
	 * super.reset runs last.
	 */
	@Override
	public void reset() {
		// The title and visible = true are applied again, so the main frame is visible after a
		// reset.
		getElement("drawingFrame")
			.setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
			.setProperty("visible","true");
		getElement("panel");
		getElement("drawingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true");
		getElement("shapeU")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","SOUTH")
			.setProperty("fillColor","0,255,0,128");
		getElement("shapeD")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","NORTH")
			.setProperty("fillColor","255,255,0,128");
		getElement("shapeSet")
			.setProperty("pixelSize","true");
		getElement("traceSet")
			.setProperty("norepeat","true")
			.setProperty("color","LIGHTGRAY");
		getElement("line2")
			.setProperty("maxpoints","4")
			.setProperty("enabledSecondary","true")
			.setProperty("secondaryColor","DARKGRAY")
			.setProperty("color","null");
		getElement("line")
			.setProperty("maxpoints","3")
			.setProperty("enabledSecondary","false")
			.setProperty("secondaryColor","BLUE")
			.setProperty("color","null");
		getElement("arrowV")
			.setProperty("visible","false")
			.setProperty("lineColor","RED")
			.setProperty("fillColor","RED");
		getElement("shapexa")
			.setProperty("pixelSize","true")
			.setProperty("enabledPosition","true");
		getElement("shape1")
			.setProperty("pixelSize","true")
			.setProperty("enabledPosition","true");
		getElement("shape2")
			.setProperty("pixelSize","true")
			.setProperty("enabledPosition","true");
		getElement("shapexa2")
			.setProperty("pixelSize","true")
			.setProperty("enabledPosition","true");
		getElement("textd1")
			.setProperty("pixelSize","true")
			.setProperty("text",_simulation.translateString("View.textd1.text","\"d1\""))
			.setProperty("elementposition","SOUTH");
		getElement("shapexc")
			.setProperty("fillColor","null");
		// Only textmsg is hidden again here. Its text stays bound to msg and is not reset.
		getElement("textmsg")
			.setProperty("pixelSize","true")
			.setProperty("visible","false")
			.setProperty("elementposition","NORTH");
		getElement("textd12")
			.setProperty("pixelSize","true")
			.setProperty("text",_simulation.translateString("View.textd12.text","\"d2\""))
			.setProperty("elementposition","SOUTH");
		getElement("panel2");
		getElement("buttonsPanel")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("resetButton")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
		getElement("buttoninit")
			.setProperty("text",_simulation.translateString("View.buttoninit.text","\"init\""));
		getElement("playPauseButton")
			.setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("panel3");
		getElement("sliderv")
			.setProperty("format",_simulation.translateString("View.sliderv.format","\"v=0.00\""));
		getElement("barv1")
			.setProperty("minimum","0.0")
			.setProperty("format",_simulation.translateString("View.barv1.format","\"v1=v/n1=0.00\""));
		getElement("barv2")
			.setProperty("minimum","0.0")
			.setProperty("format",_simulation.translateString("View.barv2.format","\"v2=v/n2=0.00\""));
		getElement("panel4");
		getElement("slidern1")
			.setProperty("minimum","1.0")
			.setProperty("maximum","2.5")
			.setProperty("format",_simulation.translateString("View.slidern1.format","\"n1=0.00\""))
			.setProperty("orientation","VERTICAL")
			.setProperty("size",_simulation.translateString("View.slidern1.size","\"50,0\""));
		getElement("slidern2")
			.setProperty("minimum","1.0")
			.setProperty("maximum","2.5")
			.setProperty("format",_simulation.translateString("View.slidern2.format","\"n2=0.0\""))
			.setProperty("orientation","VERTICAL");
		// Clearing every block means no blockVariable call survives a reset. The next
		// propagateValues call pushes every model variable again.
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__size2_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__pi_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__psize_canBeChanged__ = true;
		__x1_canBeChanged__ = true;
		__y1_canBeChanged__ = true;
		__vx1_canBeChanged__ = true;
		__vy1_canBeChanged__ = true;
		__x2_canBeChanged__ = true;
		__y2_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__status_canBeChanged__ = true;
		__ddt_canBeChanged__ = true;
		__v_canBeChanged__ = true;
		__n1_canBeChanged__ = true;
		__n2_canBeChanged__ = true;
		__v1_canBeChanged__ = true;
		__v2_canBeChanged__ = true;
		__xa_canBeChanged__ = true;
		__xb_canBeChanged__ = true;
		__dx_canBeChanged__ = true;
		__xtmp_canBeChanged__ = true;
		__r_canBeChanged__ = true;
		__id_canBeChanged__ = true;
		__done_canBeChanged__ = true;
		__pxs_canBeChanged__ = true;
		__pys_canBeChanged__ = true;
		__dt2_canBeChanged__ = true;
		__D_canBeChanged__ = true;
		__mx_canBeChanged__ = true;
		__my_canBeChanged__ = true;
		__c1_canBeChanged__ = true;
		__c2_canBeChanged__ = true;
		__msg_canBeChanged__ = true;
		__px_canBeChanged__ = true;
		__py_canBeChanged__ = true;
		// Called after the element properties and the flags above are in place, so the superclass
		// reset runs with every variable unblocked.
		super.reset();
	}

}
