package users.ntnu.fkh.fastestpath_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.Euler;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class fastestpath extends Model {
	// Visualization variables
	public                            fastestpathSimulation _simulation = null; 
	public                                 fastestpathView _view = null;     
	public                                fastestpath _model = this;  // For direct access inside EJS
	
  // Method to specify the XML file used to create the model and view
  public static String _getEjsModel() {
    return "/users/ntnu/fkh/fastestpath.xml";
  }
  // Method to specify the directory of the XML file used to create the model and view
  public static String _getModelDirectory() {
    return "users/ntnu/fkh/";
  }

	// Method to specify the dimensions of the model view.
  public static Dimension _getEjsAppletDimension() { return new Dimension(689,432); }
	// Method to specify the resources used by this simulation. -- This can be empty
  public static Set<String> _getEjsResources(){ return new HashSet<String>(); }

  /** This is a (required) static method to set some initialization parameters,
   * and especially the location of the Simulation resources */
 public static boolean _common_initialization(String[] _theArguments) {
    // Set default LookAndFeel
    String demoLookAndFeel = null;
    boolean demoDecorateWindows = true;
		if(_theArguments!=null) {  // Look for special arguments
			for(int iarg = 0;iarg<_theArguments.length;iarg++) {
				// The argument after -_lookAndFeel is consumed as the look-and-feel name.
				if(_theArguments[iarg].equals("-_lookAndFeel")) demoLookAndFeel = _theArguments[++iarg];
				else if(_theArguments[iarg].equals("-_decorateWindows")) demoDecorateWindows = true;
				else if(_theArguments[iarg].equals("-_doNotDecorateWindows")) demoDecorateWindows = false;
			}
		}
		if(demoLookAndFeel!=null) OSPRuntime.setLookAndFeel(demoDecorateWindows,demoLookAndFeel);
  
    // Own resources
    ResourceLoader.addSearchPath(_getModelDirectory());
		boolean hasPath = false; // flag that indicates whether the library path has been set
    try {
    	// check if we're in EJS
    	if (System.getProperty("osp_ejs")!=null) {
    		Simulation.setPathToLibrary("D:/EJS_4.3.0/bin/config/");
    		hasPath = true;
    	}
    } catch (Exception ex) {}
    // A missing or non-numeric screen property is ignored.
    try {EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception ex) {}
		// need to set the library path in any case
		if(!hasPath) Simulation.setPathToLibrary("D:/EJS_4.3.0/bin/config/");  
		return true;
 }
 
  // Main simulation launcher
  public static void main(String[] _theArguments) {
  	// In launcher mode this returns instead of ending the JVM.
  	if (!_common_initialization(_theArguments)) if(OSPRuntime.isLauncherMode()) return; else System.exit(-1);
    new fastestpath(_theArguments);
  }

  // For model tools panel
  public static JComponent getModelPane(String[] _theArguments, JFrame _theFrame) {
 		if (!_common_initialization(_theArguments)) return null;
 		fastestpath _model = new fastestpath("drawingFrame",_theFrame,null,null,_theArguments,true);
 		return (JComponent) _model._getView().getComponent("drawingFrame");
  }

  // Standard constructor for the _Frame class
  public fastestpath() { this(null,null,null,null,null,false); }
  public fastestpath(String[] _theArguments) { this(null,null,null,null,_theArguments,true); }     
  public fastestpath(String _viewName,Frame _viewFrame,URL _viewUrl,LauncherApplet _viewApplet,String[] _theArguments,boolean makeView) {    	   
  	__theArguments = _theArguments;
  	__theApplet = _viewApplet;
  	// Make sure that we use the dot to decimal separator in numbers
  	NumberFormat numberFormat = NumberFormat.getInstance();
		if (numberFormat instanceof DecimalFormat) {
			DecimalFormatSymbols symbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
			((DecimalFormat) numberFormat).setDecimalFormatSymbols(symbols);
		}     	

 		_simulation = new fastestpathSimulation(this,_viewName,_viewFrame,_viewUrl,makeView); 		  
 		_view       = (fastestpathView) _simulation.getView();	
    _simulation.processArguments(_theArguments);
  }

 	// Methods to get view and simulation objects
  public View _getView() {return _view;}
  public Simulation _getSimulation() {return _simulation;}
  
  // Redefined methods
  public int _getPreferredStepsPerDisplay() { return 1; } 

  // Default reset model method.  Use _model.
  public void _resetModel() {
  	_isEnabled_initialization1 = true;
  	_isEnabled_evolution1 = true;
  	_isEnabled_constraints1 = true;
  	// Later values derive from range and n, so both must be set before the lines that use them.
  	range = 50;
  	xmin = -range;
  	xmax = range;
  	ymin = -range/2;
  	ymax = range/2;
  	t = 0;
  	dt = 0.05;
  	size = range/10;
  	size2 = size/2;
  	stroke = 2.;
  	pi = Math.PI;
    
  	npt = 600;
  	psize = 3;

  	// Point 1
  	x1 = xmin/4;
  	y1 = ymax;
  	// Velocity 1
  	vx1 = xmax/5.0; 
  	vy1 = ymin/5.0;
  	// Point 2
  	x2 = xmax/2;
  	y2 = ymin;

  	// Every per-particle array is sized by n here, and all particle loops run to n.
  	n = 30;  // Number of particles
  	x = new double[n];
  	for (int i=0; i<n; i++) x[i] = x1;
  	y = new double[n];
  	for (int i=0; i<n; i++) y[i] = y1;
  	// Velocity 1
  	vx = new double[n];
  	for (int i=0; i<n; i++) vx[i] = vx1; 
  	vy = new double[n];
  	for (int i=0; i<n; i++) vy[i] = vy1;
  	// Status
  	status = new int[n];
  	for (int i=0; i<n; i++) status[i] = 0;
  	// Time used to backtrack each particle to the x axis
  	ddt = new double[n];
  	// Other variables
  	v = xmax*0.4;
  	n1 = 1.;
  	n2 = 2.;
  	v1 = v/n1;
  	v2 = v/n2;
  	xa = xmin/2;
  	xb = xmax/2;
  	dx = (xb-xa)/(n-1);
  	xtmp = 0.;
  	r = 0;
  	id = 0;
  	done = false;
  	// Path point coordinates
  	pxs = new double[3];
  	pys = new double[3];
  	D = size*5;
  	msg = "";
  	px = new double[4];
  	py = new double[4];
  	// Created last because its constructor sizes the state from x and y, and registers the ODE
  	// under "Evol Page".
  	_ODEi_evolution1 = new _ODE_evolution1();
	}
  
  public void _initializeSolvers() {
    for (EJSODE _ode : _privateOdesList.values()) { _ode.initializeSolver(); }
  }
  public void _initializeModel() {
    if (_isEnabled_initialization1) _initialization1();
    _initializeSolvers();
	}
  // Can be overriden if special actions are needed.
  public void _resetSolvers() {
  	_ODEi_evolution1.resetSolver(); // Evol Page
  	_external.resetIC();
	}
	// Can be overriden if special actions are needed.
  public void _stepModel() {
  	if (_isEnabled_evolution1) _ODEi_evolution1.step(); // Evol Page
	}
	// Can be overriden if special actions are needed.
  public void _updateModel() {
  	if (_isEnabled_constraints1) _constraints1(); // FixRel Page
	}
	// Can be overriden if special actions are needed.
  public void _freeMemory() {
  	x = null;
  	y = null;
  	vx = null;
  	vy = null;
  	status = null;
  	ddt = null;
  	pxs = null;
  	pys = null;
  	px = null;
  	py = null;
  	_ODEi_evolution1 = null;
 		System.gc(); // Free some memory just in case this helps
	}

  /**
   * Keys are page names, and the only entry is "Evol Page".
   */
  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
  public EJSODE _getODE(String _iname) {
	  try {
      return _privateOdesList.get(_iname);
	  }
	  catch(Exception _exc) { return null; }
	}
  /**
   * Returns null when no ODE has that name.
   */
  public ODEInterpolatorEventSolver _getEventSolver(String _iname) {
	  try {
      EJSODE _ode = _privateOdesList.get(_iname);
	  	return _ode.getEventSolver();
	  }
	  catch(Exception _exc) { return null; }
	}
  public void _setSolverClass(String _iname,Class<?> _solverClass) {
	  try {
      EJSODE _ode = _privateOdesList.get(_iname);
	  	_ode.setSolverClass(_solverClass);
	  }
	  catch(Exception _exc) { System.err.println("There is no ODE with this name "+_iname); }
	}
	// Can be overriden if special actions are needed.
  public String _externalInitCommand(String command) { return null; } 
  public void _externalSetValues(boolean dialogAction,ExternalApp theApp) { }
  public void _externalGetValues(boolean dialogAction,ExternalApp theApp) { }

	/**
	 * Field initializers run in declaration order, so range is set before the values derived from
	 * it.
	 */
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);
  public double range = 50;
  public double xmin = -range;
  public double xmax = range;
  public double ymin = -range/(2);
  public double ymax = range/(2);
  public double t = 0;
  public double dt = 0.05;
  public double size = range/(10);
  public double size2 = size/(2);
  public double stroke = 2.;
  public double pi = Math.PI;
  public int npt = 600;
  public double psize = 3;
  public double x1 = xmin/(4);
  public double y1 = ymax;
  public double vx1 = xmax/(5.0);
  public double vy1 = ymin/(5.0);
  public double x2 = xmax/(2);
  public double y2 = ymin;
  public int n = 30;
  public double[] x;
  public double[] y;
  public double[] vx;
  public double[] vy;
  public int[] status;
  public double[] ddt;
  public double v = xmax*(0.4);
  public double n1 = 1.;
  public double n2 = 2.;
  public double v1 = v/(n1);
  public double v2 = v/(n2);
  public double xa = xmin/(2);
  public double xb = xmax/(2);
  public double dx = (xb-xa)/(n-1);
  public double xtmp = 0.;
  public double r = 0;
  public int id = 0;
  public boolean done = false;
  public double[] pxs;
  public double[] pys;
  public double dt2;
  public double D = size*(5);
  public double mx;
  public double my;
  public double c1;
  public double c2;
  public String msg = "";
  public double[] px;
  public double[] py;
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  private      _ODE_evolution1 _ODEi_evolution1;
  double dv;
  static { ToolForData.setTool(new ToolForDataFull()); }

  /**
   * Toggling "Evol Page" also resets the solvers, so stepping restarts from the current state.
   * Unknown page names only print a warning.
   */
  public void _setPageEnabled(String pageName,boolean enable) {
  	boolean found = false;
		if("Init Page".equals(pageName)) {
			found = true;
			_isEnabled_initialization1 = enable;
		}
		if("Evol Page".equals(pageName)) {
			found = true;
			_isEnabled_evolution1 = enable;
			_resetSolvers();
		}
		if("FixRel Page".equals(pageName)) {
			found = true;
			_isEnabled_constraints1 = enable;
		}
		if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);         		
  } 

  // Actions for the initialization page Init Page
  public void _initialization1() {
    t = 0;
    // Recomputed here because the sliders change v, n1 and n2. Example: v=20, n1=1 and n2=2 give
    // v1=20 and v2=10.
    v1 = v/(n1); 
    v2 = v/(n2);
    // Needs n >= 2. The defaults xa=-25, xb=25 and n=30 give dx = 50/29 ≈ 1.72.
    dx = (xb-xa)/(n-1);
    // Initializing the point coordinates 
  	for(int i=0; i<n; i++) {
  		x[i] = x1;
  		y[i] = y1;
  		// Targets are spread evenly on the x axis, from xa at i=0 to xb at i=n-1.
  		xtmp = xa+i*dx;
  		r = Math.sqrt((x1-xtmp)*(x1-xtmp)+y1*y1);  // r = length from P1 to xtmp on the x axis
  		// Each particle starts at point 1, aimed at its target with speed v1 = v/n1. r is positive
  		// as long as y1 is not zero.
  		vx[i] = v1*(xtmp-x1)/r;
  		vy[i] = -v1*y1/r;
  		status[i] = 0;
  	}
  	done = false;
  	msg = "";
  	// Initializing the point coordinates
    pxs[0] = x1;
  	pys[0] = ymax;
  	pxs[1] = (x1+x2)/2;
  	pys[1] = 0;
    pxs[2] = x2;				
  	pys[2] = ymin;
		// Removes the trace left by the previous run.
		_view.traceSet.clear();
  }

  // Rounds a value to two decimals
  public double dvalue(double _d) {
    // The int cast truncates toward zero, so 0.5 is added with the value's sign to round half away
    // from zero. Example: -0.126 becomes -12.6-0.5 = -13.1, then -13, then -0.13.
    if (_d>0) dv = 0.5; //if the value is >0 
    else if (_d<0) dv = -0.5;
    else dv = 0;
    _d = _d*(100);
    _d = (int)(_d+dv);
    return _d/(100); 
  }
  private class _ODE_evolution1 implements EJSODE {
  	private ODESolverInterpolator __solver = null;
  	private ODEInterpolatorEventSolver __eventSolver = null;
  	private Class<?> __solverClass = null; // Euler.class
  	private double[] __state = null; // The current ODE state
  	private boolean __ignoreErrors = false; // Whether to ignore solver errors
  	private boolean __mustInitialize = true; // A flag to initialize the solver before using it
  	private boolean __isEnabled = true;  // Whether we are enabled
  	private boolean __mustReinitialize = true;  // Whether we must reinitialize the event engine
  	_ODE_evolution1() {
      this.__solverClass = Euler.class;
  		this.__instantiateSolver();
  		fastestpath.this._privateOdesList.put("Evol Page",this);
  	}
		public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
		public void setSolverClass(Class<?> _solverClass) { 
			__solverClass = _solverClass;
  		this.__instantiateSolver(); 
  	}
  	private void __instantiateSolver() {
  		// State layout is x[0..n-1], then y[0..n-1], then t last. For n=30 that is 61 entries,
  		// with t at index 60.
  		__state = new double[1+x.length+y.length]; // array for the ODE solver
  		// For checking changes in the sizes of the arrays
  		_x = new double[x.length];
  		_y = new double[y.length];
  		this.__pushState();
      try {
	  		Class<?>[] cs = {ODE.class}; // For getConstructor
	  		Object[] os   = {this};      // For newInstance
  			// The solver class needs a constructor taking an ODE. If creation fails, the trace is
  			// printed and __solver keeps its previous value (null on the first call).
  			__solver = (ODESolverInterpolator)(__solverClass.getDeclaredConstructor(cs).newInstance(os));
  		} catch (Exception e) { e.printStackTrace(); }
  		__eventSolver = new ODEInterpolatorEventSolver(__solver);
  		__mustInitialize = true;
  	}
  	public void setEnabled(boolean _enable) { __isEnabled = _enable; }
  	public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
  	public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
  	public void initializeSolver() {
  		// __instantiateSolver resizes _x and _y to match the current arrays, so the recursive call
  		// takes the else branch.
  		if (this.__arraysChanged()) {
    		this.__instantiateSolver();
    		this.initializeSolver();
  		} else {
    		this.__pushState(); 
    		__eventSolver.initialize(dt);
    		__eventSolver.setBestInterpolation(false);
    		__eventSolver.setMaximumInternalSteps(10000);
    		__eventSolver.removeAllEvents();
    		__eventSolver.setEstimateFirstStep(false);
    		__eventSolver.setEnableExceptions(false);
    		__eventSolver.setTolerances(0.001,0.001);
    		__mustReinitialize = true;
    		__mustInitialize = false;
  		}
  	}
  	private double[] _x;
  	private double[] _y;
  	private void __pushState() {
  		int ind = 0;
  		if (!__mustReinitialize) {
    		for (int i=0; i<x.length; i++) {
      		if (__state[ind+i]!=x[i]) {
      			__mustReinitialize = true;
      			break;
      		}
    		}
  		}
  		System.arraycopy(x, 0, __state, ind, x.length);       
  		ind += x.length;
  		if (!__mustReinitialize) {
		    for (int i=0; i<y.length; i++) {
      		if (__state[ind+i]!=y[i]) {
      			__mustReinitialize = true;
      			break;
      		}
  		  }
  		}
  		System.arraycopy(y, 0, __state, ind, y.length);       
    	ind += y.length;
  		// A change of t since the last push also forces the event solver to reinitialize.
  		if (__state[ind]!=t) __mustReinitialize = true;
		  __state[ind++] = t;         
  	}
  	/** Checks if the sizes of the arrays changed */
  	private boolean __arraysChanged() {
    	if ((x.length != _x.length)) return true;
    	if ((y.length != _y.length)) return true;
    	return false;
  	}
  	public void resetSolver() { __mustReinitialize = true; }
  	/** Handles the solver execution errors */
  	private void __errorAction() {
  		if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
	    int confirm = JOptionPane.showConfirmDialog(
  		    _view.getComponent(_simulation.getMainWindow()), 
      		_simulation.getEjsString("ODEError.Continue"), 
      		_simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
  		// Yes ignores all later errors, Cancel pauses, and No only reports this one.
  		if(confirm==0) { // Accepted
  			__ignoreErrors = true; 
  		} else if (confirm==2) { // Cancelled
  			_pause(); 
  		} // else nothing (it's an "NO")
  	}
  	public double step() { return __privateStep(false); }
  	public double solverStep() { return __privateStep(true); }
  	private double __privateStep(boolean useMaxStep) {
  		if (!__isEnabled) return 0;
  		// First it must be initialized
  		if (__mustInitialize) this.initializeSolver();
  		// If any state variable's array changes its size, we must re-instantiate the solver
  		if (this.__arraysChanged()) {
    		this.__instantiateSolver();
    		this.initializeSolver();
  		}       
  		// dt is read on every step, so a changed dt applies from the next step.
  		this.__eventSolver.setStepSize(dt);
  		this.__eventSolver.setInternalStepSize(dt);
  		this.__eventSolver.setMaximumInternalSteps(10000);
  		this.__eventSolver.setTolerances(0.001,0.001);
  		this.__pushState(); 
  		if (__mustReinitialize) {
    		__eventSolver.reinitialize(); 
    		__mustReinitialize = false;
    	}
    	double val = useMaxStep? __eventSolver.maxStep() : __eventSolver.step();
  		int ind = 0;
  		System.arraycopy(__state, ind, x, 0, x.length);       
			ind += x.length;       
  		System.arraycopy(__state, ind, y, 0, y.length);       
			ind += y.length;       
  		t = __state[ind++];         
  		// The solver reports failure as NaN.
  		if (Double.isNaN(val)) { // An error happened
    		this.__errorAction(); 
  		}
  		return val;
  	}
  	public double[] getState() { return __state; }
  	/**
  	 * Rates come from the fields vx and vy, not from the state, so velocities stay fixed within a
  	 * step. The last rate, for t, is 1.
  	 */
  	public void getRate(double[] _state,double[] _rate) {
    	_rate[_rate.length-1] = 0;
    	int ind = 0;
  		System.arraycopy(_state, ind, _x, 0, _x.length);       
			ind += _x.length;       
  		System.arraycopy(_state, ind, _y, 0, _y.length);       
    	ind = 0;
			int lim = _x.length;
  	  for (int i=0; i<lim; i++) _rate[ind++] = vx[i];
			lim = _y.length;
  	  for (int i=0; i<lim; i++) _rate[ind++] = vy[i];
    	_rate[ind++] = 1;
  	}
  } // End of class _ODE_evolution1
  
  // Actions for the xy-page FixRel Page
  public void _constraints1() {
    if(done) {
      // c1 and c2 are the angles of the two path segments, measured from the vertical.
      // atan2(horizontal offset, height) keeps the sign of the offset.
      c1 = Math.atan2(pxs[1]-x1,ymax);
      c2 = Math.atan2(x2-pxs[1],-ymin);
      // Marker points lie D/2 from the crossing point along each segment: index 0 on the upper
      // segment and index 3 on the lower one. px[1] and px[2] were set to pxs[1] when done became
      // true.
      px[0] = px[1] - (D/2)*Math.sin(c1);
      py[0] = py[1] = (D/2)*Math.cos(c1);
      px[3] = px[1] + (D/2)*Math.sin(c2);
      py[2] = py[3] = -(D/2)*Math.cos(c2);
    }
    else {
    	v1 = v/(n1); 
    	v2 = v/(n2);
    	for(int i=0; i<n; i++) {
        // Status 0 means still above the axis, 1 means just turned at the axis, and 2 means
        // travelling toward point 2.
        if(status[i]==0 && y[i]<0) {  // Hvis den treffer xax...
          status[i] = 1;  
          // ddt[i] is the time since the particle crossed the axis. Here y[i] and vy[i] are both
          // negative, so ddt[i] is positive. Example: y=-0.4 and vy=-8 give ddt=0.05.
          ddt[i] = y[i]/vy[i];  //Finding ddt to backtrack particle to xax
          // Moves the particle back along its old velocity to its crossing point on the x axis.
          x[i] = x[i]-vx[i]*ddt[i];  
          y[i] = 0;
          // After particle hits xax, calculate the new velocity of the point
          r = Math.sqrt((x2-x[i])*(x2-x[i])+y2*y2);
          // The new velocity points from the crossing point straight at point 2, with speed v2 =
          // v/n2.
          vx[i] = v2*(x2-x[i])/r;
          vy[i] = v2*y2/r;
        } else if(status[i]==1 && ddt[i]>0) {
          // Calculate the real position of the particle
          x[i] = x[i]+vx[i]*ddt[i];
          y[i] = y[i]+vy[i]*ddt[i];
          // Status 2 marks that the backtracked time ddt has been spent along the new velocity, so
          // this catch-up runs only once per particle.
          status[i] = 2;
        }
        // The particle has reached the lower boundary
        if(y[i]<ymin) {
          if(!(done)) {
            // Several particles can pass ymin within one step: id is the one that passed it first.
            id = i;
            for (int j=i+1; j<n; j++) if ((y[j]-ymin)/vy[j]>(y[id]-ymin)/vy[id]) id = j;
            // pxs[1] is where the fastest path between x1 and x2 crosses the x axis.
          	if(x2>x1) {
              // The first particle past the lower boundary took the fastest path. Tracing its
              // direction back from point 2 over the height |ymin| gives where that path crosses
              // the x axis.
              pxs[1] = x2-Math.abs(vx[id]*ymin/vy[id]);  
            } else {
              pxs[1] = x2+Math.abs(vx[id]*ymin/vy[id]);
            }
          	px[1] = px[2] = pxs[1];
          	D = 5*size;
          	done = true;
          	// Called after done is set, so any constraint pass it triggers takes the marker
          	// branch.
          	this._step();
          }
          // Every particle that passes ymin pauses the run, also after done is set.
          this._pause();  
        }
      }
    }
  }

//J methods 
  public void _method_for_drawingPanel_dragaction() { 
    // Dragging sets D so that D/2 equals the mouse's distance from the crossing point.
    if (done) D = 2*Math.sqrt((mx-pxs[1])*(mx-pxs[1]) + my*my);
  }
  public double _method_for_shapeU_sizeX() { 
    return xmax-xmin; 
  }
  public double _method_for_shapeD_sizeX() { 
    return xmax-xmin; 
  }
  /**
   * The trace records, and connects points, only while the simulation plays.
   */
  public boolean _method_for_traceSet_active() { 
    return this._isPlaying(); 
  }
  public boolean _method_for_traceSet_connected() { 
    return this._isPlaying(); 
  }
  /**
   * The xa and xb markers stay on the x axis.
   */
  public double _method_for_shapexa_y() { 
    return 0; 
  }
  public void _method_for_shapexa_dragAction() { 
		// Keeps xb - xa at least size, so dx stays positive.
		if (xa>xb-size) xa = xb-size;
  }
  public void _method_for_shapexa_releaseAction() { 
    this._initialize(); 
  }
  /**
   * Point 1 stays on the line y = ymax. Releasing it reinitializes so the particles re-aim.
   */
  public double _method_for_shape1_y() { 
    return ymax+0.; 
  }
  public void _method_for_shape1_releaseAction() { 
    this._initialize(); 
  }
  /**
   * Point 2 stays on the line y = ymin.
   */
  public double _method_for_shape2_y() { 
    return ymin+0.; 
  }
  public void _method_for_shape2_releaseAction() { 
    this._initialize(); 
  }
  public double _method_for_shapexa2_y() { 
    return 0; 
  }
  public void _method_for_shapexa2_dragAction() { 
		// Same rule, enforced from the other marker.
		if (xb<xa+size) xb = xa+size;
  }
  public void _method_for_shapexa2_releaseAction() { 
    this._initialize(); 
  }
  public double _method_for_textd1_x() { 
    return (px[0]+px[1])/2; 
  }
  public double _method_for_textd1_y() { 
    return py[0];  
  }
  public double _method_for_shapexc_x() { 
    return pxs[1]; 
  }
  public double _method_for_shapexc_y() { 
    return 0; 
  }
  public double _method_for_textmsg_x() { 
    return px[1]; 
  }
  public double _method_for_textmsg_y() { 
    return ymax-size2; 
  }
  public double _method_for_textd12_x() { 
    return (px[2]+px[3])/2; 
  }
  public double _method_for_textd12_y() {
    return py[3]; 
  }
  public void _method_for_resetButton_action() { 
    this._reset(); 
  }
  /**
   * Initialize is offered only while paused.
   */
  public boolean _method_for_buttoninit_enabled() { 
    return this._isPaused(); 
  }
  public void _method_for_buttoninit_action() { 
    this._initialize(); 
  }
  public void _method_for_playPauseButton_actionOn() { 
    this._play(); 
  }
  public void _method_for_playPauseButton_actionOff() { 
    this._pause(); 
  }
  public void _method_for_sliderv_dragaction() { 
    this._initialize(); 
  }
  public void _method_for_slidern1_dragaction() { 
    this._initialize(); 
  }
  public void _method_for_slidern2_action() { 
    this._initialize(); 
  }
}
