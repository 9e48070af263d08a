package base;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper: sets up MicroEmulator's J2SEDevice headless so Font and Image work, and paints a
 * screen into a mutable 240x320 Image whose pixels the tests read back.
 */
public class base_testdevice {
	private static boolean m_bInit=false;

	/**
	 * Synchronized so that two callers cannot both pass the check before the flag is set.
	 */
	public static synchronized void Init(){
		if(m_bInit) return;
		m_bInit=true;
		final DisplayComponent display=new NoUiDisplayComponent();
		final InputMethod input=new J2SEInputMethod();
		final FontManager fonts=new J2SEFontManager();
		EmulatorContext context=new EmulatorContext(){
			private final DeviceDisplay m_pDisplay=new J2SEDeviceDisplay(this);
			public DisplayComponent getDisplayComponent(){ return display; }
			public InputMethod getDeviceInputMethod(){ return input; }
			public DeviceDisplay getDeviceDisplay(){ return m_pDisplay; }
			public FontManager getDeviceFontManager(){ return fonts; }
			// Resources load from this class's class path, so "/bk.png" resolves among the test
			// resources.
			public java.io.InputStream getResourceAsStream(String name){ return base_testdevice.class.getResourceAsStream(name); }
			public boolean platformRequest(String url){ return false; }
		};
		J2SEDevice device=new J2SEDevice();
		DeviceFactory.setDevice(device);
		device.init(context);
		// A running MIDlet, as on a phone: Image.createImage(path) loads from its class's resources.
		MIDletBridge.setCurrentMIDlet(new MIDlet(){
			protected void startApp(){}
			protected void pauseApp(){}
			protected void destroyApp(boolean b){}
		});
	}

	/** A caller's screen on a black background that counts its frames. */
	public static class screen extends base_screen{
		public int m_nFrames=0;
		public screen(){ SetBKColor(0x000000); }
		public void OnFrame(){ m_nFrames++; }
	}

	/** The colour of frame i in Frames. */
	public static int Colour(int i){
		// Frame 0 is 0x111111 and frame 3 is 0x444444. None is black, and frames 0..14 fit in 24
		// bits (15 * 0x111111 = 0xffffff).
		return (i+1)*0x111111;
	}

	/** The frame whose Colour is at (x,y), or -1 for the black background. */
	public static int FrameAt(Image img,int x,int y){
		// Black gives 0 / 0x111111 - 1 = -1. Only exact Colour values map back to their frame.
		return Rgb(img,x,y)/0x111111-1;
	}

	/** A sprite of count w x h frames, each filled with Colour(frame). */
	public static Sprite Frames(int count,int w,int h){
		// Frames sit side by side in one strip that the Sprite slices into w x h cells.
		Image img=Image.createImage(w*count, h);
		Graphics g=img.getGraphics();
		for(int i=0;i<count;i++){
			g.setColor(Colour(i));
			g.fillRect(i*w, 0, w, h);
		}
		return new Sprite(img, w, h);
	}

	/** A vector drawing at (x,y) holding one filled 20x20 square. */
	public static base_draw Box(int x,int y,int z,int color){
		base_draw d=new base_draw(x,y,z);
		d.AddRect(0,0,20,20,true,color);
		return d;
	}

	/** Runs r and returns what it printed. */
	public static String Printed(Runnable r){
		java.io.PrintStream old=System.out;
		java.io.ByteArrayOutputStream buf=new java.io.ByteArrayOutputStream();
		// Autoflush puts every print into buf before it is read.
		System.setOut(new java.io.PrintStream(buf,true));
		// System.out is restored even if r throws.
		try{ r.run(); }finally{ System.setOut(old); }
		return buf.toString();
	}

	/** Paints the screen once into a new 240x320 image. */
	public static Image Paint(base_screen screen){
		// A fresh image per paint, so nothing from an earlier paint remains in the pixels.
		Image img=Image.createImage(base_define.m_nScreenWidth, base_define.m_nScreenHeight);
		screen.paint(img.getGraphics());
		return img;
	}

	/** The colour of one pixel, without alpha. */
	public static int Rgb(Image img,int x,int y){
		int[] px=new int[1];
		img.getRGB(px, 0, 1, x, y, 1, 1);
		// getRGB returns ARGB, and masking drops the alpha so values compare with 0xRRGGBB.
		return px[0]&0xffffff;
	}
}
