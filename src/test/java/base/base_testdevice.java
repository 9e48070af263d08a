package base;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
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
			public java.io.InputStream getResourceAsStream(String name){ return base_testdevice.class.getResourceAsStream(name); }
			public boolean platformRequest(String url){ return false; }
		};
		J2SEDevice device=new J2SEDevice();
		DeviceFactory.setDevice(device);
		device.init(context);
	}

	/** A caller's screen on a black background that counts its frames. */
	public static class screen extends base_screen{
		public int m_nFrames=0;
		public screen(){ SetBKColor(0x000000); }
		public void OnFrame(){ m_nFrames++; }
	}

	/** The colour of frame i in Frames. */
	public static int Colour(int i){
		return (i+1)*0x111111;
	}

	/** A sprite of count w x h frames, each filled with Colour(frame). */
	public static Sprite Frames(int count,int w,int h){
		Image img=Image.createImage(w*count, h);
		Graphics g=img.getGraphics();
		for(int i=0;i<count;i++){
			g.setColor(Colour(i));
			g.fillRect(i*w, 0, w, h);
		}
		return new Sprite(img, w, h);
	}

	/** Paints the screen once into a new 240x320 image. */
	public static Image Paint(base_screen screen){
		Image img=Image.createImage(base_define.m_nScreenWidth, base_define.m_nScreenHeight);
		screen.paint(img.getGraphics());
		return img;
	}

	/** The colour of one pixel, without alpha. */
	public static int Rgb(Image img,int x,int y){
		int[] px=new int[1];
		img.getRGB(px, 0, 1, x, y, 1, 1);
		return px[0]&0xffffff;
	}
}
