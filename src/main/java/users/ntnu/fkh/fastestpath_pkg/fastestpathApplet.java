package users.ntnu.fkh.fastestpath_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class fastestpathApplet extends LauncherApplet  {

// Static block that configures which OSP tools are loaded
  static { 
    // The translator tool loads only outside applet mode, and the export tool never loads.
    OSPRuntime.loadTranslatorTool = !OSPRuntime.appletMode; 
    OSPRuntime.loadExportTool = false;
  }

  public void init() {
    super.init();
		// Now the resources
		ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");  // Looks at the relative directory 
    ResourceLoader.addSearchPath(this.getCodeBase()+fastestpath._getModelDirectory());  // This looks at the code base (root directory of HTML) 
		ResourceLoader.addSearchPath(fastestpath._getModelDirectory());
		
    // With a parent Frame, the view is built under the name "drawingFrame". Otherwise it gets no
    // view name or frame.
    if((this.getParentFrame()!=null) && (this.getParentFrame() instanceof Frame)) {
    	_model = new fastestpath("drawingFrame",this.getParentFrame(),this.getCodeBase(),this,null,true);
    	_simulation = _model._getSimulation();
    	_view = _model._getView();
    } else {
    	_model = new fastestpath(null,null,this.getCodeBase(),this,null,true);
    	_simulation = _model._getSimulation();
    	_view = _model._getView();
    }
		_simulation.initEmersion();
  }

  @Override
  public void _reset() { _model._reset(); }
  
  @Override
  public void _initialize() { _model._initialize(); }
  
	/**
	 * Stopping the applet ends the model through _onExit.
	 */
	public void stop() { _model._onExit(); }
  	 	
}
