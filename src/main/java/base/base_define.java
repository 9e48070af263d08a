package base;

import javax.microedition.lcdui.Font;

public class base_define {
	/**
	 * Screen size; base_testdevice.Paint also sizes its image from these.
	 */
	public static int m_nScreenWidth=240;
	public static int m_nScreenHeight=320;
	public static Font m_pSysFont=Font.getDefaultFont();
	/**
	 * Milliseconds the render thread sleeps between repaints.
	 */
	public static final int SYSTEM_FRESH_DELAY=50;
}
