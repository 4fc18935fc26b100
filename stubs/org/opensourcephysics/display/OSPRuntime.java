// Part of the stand-in for the EJS and Open Source Physics runtime (see README).
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Settings of the running program. */
public class OSPRuntime {
  public static boolean appletMode = false;
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /** There is no launcher here. */
  public static boolean isLauncherMode() { return false; }

  /** Sets an installed look and feel, by name in any case or by class name, and whether frames and dialogs take its decorations. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name) || info.getClassName().equals(name)) {
        try { UIManager.setLookAndFeel(info.getClassName()); }
        catch (Exception exc) { break; }
        JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
        JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
        return;
      }
    }
    System.err.println("OSPRuntime warning. Look and feel not found: " + name);
  }
}
