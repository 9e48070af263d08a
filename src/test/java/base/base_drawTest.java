/*
 * Paints base_draw shapes and checks single pixels. The cases are a rectangle in a centred dialog,
 * a line moved by SetPos, and each kind of shape with its colour and offset, both on the screen
 * and inside a dialog view. Last, it checks that Draw leaves the Graphics colour as it found it.
 */
package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_drawTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	@Test public void rectInViewKeepsItsSize(){
		base_testdevice.screen s=new base_testdevice.screen();
		// The centred dialog starts at ((240-120)/2,(320-100)/2)=(60,110), so the rectangle covers
		// 70..89 and 120..139. The black pixel at x 90 shows its width stays 20.
		base_dlg dlg=new base_dlg(120,100,1);
		base_draw d=new base_draw(0,0);
		d.AddRect(10,10,20,20,true,0xff0000);
		dlg.AddDisObject(d);
		s.AddDisObject(dlg);
		Image img=base_testdevice.Paint(s);
		assertEquals(0xff0000, base_testdevice.Rgb(img,70,120));
		assertEquals(0xff0000, base_testdevice.Rgb(img,89,139));
		assertEquals(0x000000, base_testdevice.Rgb(img,90,125));
		assertEquals(0x000000, base_testdevice.Rgb(img,100,125));
	}

	@Test public void movedLineKeepsItsShape(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_draw d=new base_draw(0,0);
		// The test expects the whole line at y 30 and nothing at y 15.
		d.AddLine(0,0,20,0,0xffffff).SetPos(0,30);
		s.AddDisObject(d);
		Image img=base_testdevice.Paint(s);
		assertEquals(0xffffff, base_testdevice.Rgb(img,10,30));
		assertEquals(0x000000, base_testdevice.Rgb(img,10,15));
	}

	@Test public void shapesInColoursOffsetAndColourRestored(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_draw d=new base_draw(10,10);
		d.AddLine(0,0,20,0,0xff0000);
		d.AddPoint(30,0,0x00ff00);
		d.AddRect(0,10,10,10,false,0x0000ff);
		d.AddRect(20,10,10,10,true,0xffff00);
		d.AddCircle(40,10,20,20,0,360,true,0x00ffff);
		d.AddCircle(70,10,20,20,0,360,false,0xff00ff);
		s.AddDisObject(d);
		base_dlg dlg=new base_dlg(20,100,200,100,1);
		base_draw inView=new base_draw(5,0);
		inView.AddLine(0,0,10,0,0xff0000);
		inView.AddPoint(0,5,0x00ff00);
		dlg.AddDisObject(inView);
		s.AddDisObject(dlg);
		Image img=base_testdevice.Paint(s);
		// Each row is {x,y,colour}. The drawing's offset of (10,10) puts the line at 10..30 on y
		// 10 and the point at (40,10), with black at 31 between them. In the dialog at (20,100),
		// inView's line starts at x 25, so (24,100) stays black.
		int[][] px={{20,10,0xff0000},{40,10,0x00ff00},{31,10,0},{10,20,0x0000ff},{15,25,0},{35,25,0xffff00},
			{60,30,0x00ffff},{80,30,0xff00ff},{90,30,0},{30,100,0xff0000},{25,105,0x00ff00},{24,100,0}};
		for(int i=0;i<px.length;i++)
			assertEquals("at "+px[i][0]+","+px[i][1], px[i][2], base_testdevice.Rgb(img,px[i][0],px[i][1]));
		Graphics g=img.getGraphics();
		g.setColor(0x123456);
		d.Draw(g);
		// The colour set before Draw must still be current afterwards.
		assertEquals(0x123456, g.getColor());
	}
}
