/*
 * Tests base_img animation and static drawing. The img subclass counts OnLoopPlayEnd calls. Frames
 * paints the screen n times, sleeping before each paint, and joins the frame index seen at one
 * pixel into a string. The cases cover frame-count and millisecond play delays, looped play and
 * its end callback, DrawStatic from a path, an Image or a missing path, and base_imgcopy keeping
 * its own frame.
 */
package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_imgTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	static class img extends base_img{
		int m_nEnds=0;
		img(Sprite src){ super(5,5,src); }
		protected void OnLoopPlayEnd(){ m_nEnds++; }
	}

	/** Paints n times and returns the frame seen at (x,y) each time. */
	static String Frames(base_screen s,int n,int x,int y,long sleep) throws InterruptedException{
		String seen="";
		for(int i=0;i<n;i++){
			Thread.sleep(sleep);
			seen+=base_testdevice.FrameAt(base_testdevice.Paint(s),x,y);
		}
		return seen;
	}

	@Test public void playDelaysAdvanceFramesInAView() throws InterruptedException{
		base_testdevice.screen s=new base_testdevice.screen();
		base_dlg d=new base_dlg(20,30,100,100,1);
		img i=new img(base_testdevice.Frames(4,10,10));
		i.m_nPlayDelayFrame=2;
		d.AddDisObject(i);
		s.AddDisObject(d);
		// The image sits at (25,35) inside the dialog at (20,30). With a frame delay of 2, six
		// paints read 011223.
		assertEquals("011223", Frames(s,6,30,40,0));
		i.m_nPlayDelayFrame=0;
		i.m_nPlayDelay=200;
		i.SetSrc(i.m_pSrc);
		// With a 200 ms delay, frame 3 holds across quick paints and reads 0 after 250 ms,
		// wrapping from the last frame.
		assertEquals("33", Frames(s,2,30,40,0));
		assertEquals("0", Frames(s,1,30,40,250));
	}

	@Test public void loopPlayRunsItsPassesThenEndsOnce() throws InterruptedException{
		base_testdevice.screen s=new base_testdevice.screen();
		img i=new img(base_testdevice.Frames(3,10,10));
		s.AddDisObject(i);
		i.LoopPlayFrame(1,2);
		// The test expects seven paints to read 0122012 with no end reported yet. Four more paints
		// stay on frame 2, and OnLoopPlayEnd is called exactly once.
		assertEquals("0122012", Frames(s,7,10,10,0));
		assertEquals(0, i.m_nEnds);
		assertEquals("2222", Frames(s,4,10,10,0));
		assertEquals(1, i.m_nEnds);
		i.LoopPlay(1,1);
		// With 3 ms between paints, LoopPlay(1,1) is expected to read 0111 and to end once more.
		assertEquals("0111", Frames(s,4,10,10,3));
		assertEquals(2, i.m_nEnds);
	}

	@Test public void drawStaticFromPathImageAndMissingPath(){
		Image img=Image.createImage(240,320);
		final Graphics g=img.getGraphics();
		g.setColor(0);
		g.fillRect(0,0,240,320);
		new base_img(10,10,"/bk.png").DrawStatic(g);
		Image red=Image.createImage(10,10);
		Graphics rg=red.getGraphics();
		rg.setColor(0xff0000);
		rg.fillRect(0,0,10,10);
		new base_img(50,10,red).DrawStatic(g);
		// A missing path draws nothing, so (105,15) stays black, and it prints a message
		// containing the path.
		String out=base_testdevice.Printed(new Runnable(){ public void run(){ new base_img(100,10,"/nope.png").DrawStatic(g); } });
		assertEquals(0x00ff00, base_testdevice.Rgb(img,15,15));
		assertEquals(0xff0000, base_testdevice.Rgb(img,55,15));
		assertEquals(0x000000, base_testdevice.Rgb(img,105,15));
		assertTrue(out, out.indexOf("/nope.png")>=0);
	}

	@Test public void copiesDrawTheirOwnFrameAndGiveItBack() throws InterruptedException{
		base_testdevice.screen s=new base_testdevice.screen();
		Sprite spr=base_testdevice.Frames(4,10,10);
		base_img orig=new base_img(0,0,spr);
		base_imgcopy c1=new base_imgcopy(20,0,spr), c2=new base_imgcopy(40,0,orig), c3=new base_imgcopy(60,0,spr);
		// c1 starts at frame 2 with a delay of 2, so it reads 2, then 3 twice, then wraps to 0 on
		// the fourth paint.
		c1.m_nFrame=2;
		c1.m_nPlayDelayFrame=2;
		c2.m_nFrame=3;
		c3.LoopPlayFrame(2,1);
		s.AddDisObject(orig);
		s.AddDisObject(c1);
		s.AddDisObject(c2);
		s.AddDisObject(c3);
		assertEquals("2", Frames(s,1,25,5,0));
		assertEquals("33", Frames(s,2,25,5,0));
		Image img=base_testdevice.Paint(s);
		assertEquals(base_testdevice.Colour(0), base_testdevice.Rgb(img,5,5));
		assertEquals(base_testdevice.Colour(0), base_testdevice.Rgb(img,25,5));
		assertEquals(base_testdevice.Colour(3), base_testdevice.Rgb(img,45,5));
		assertEquals(base_testdevice.Colour(2), base_testdevice.Rgb(img,65,5));
		// Even after the copies drew frames 2 and 3, the shared sprite is expected back on frame
		// 0.
		assertEquals(0, spr.getFrame());
	}
}
