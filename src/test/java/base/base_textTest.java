/*
 * Checks that base_text fills its background over exactly its measured width and draws some white
 * glyph pixels inside it. It then checks that right and centre alignment move the box so that it
 * ends at, or is centred on, x 100.
 */
package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_textTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	@Test public void colourBackgroundAndAlignment(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_text t=new base_text(100,10," W ");
		t.SetColor(0xffffff);
		t.SetBKColor(0x0000ff);
		s.AddDisObject(t);
		// w is the measured width, so the background should cover 100..100+w-1.
		int w=t.m_nWidth;
		Image img=base_testdevice.Paint(s);
		assertEquals(0x0000ff, base_testdevice.Rgb(img,100,11));
		assertEquals(0x0000ff, base_testdevice.Rgb(img,100+w-1,11));
		assertEquals(0x000000, base_testdevice.Rgb(img,100+w,11));
		int white=0;
		for(int x=100;x<100+w;x++)
			for(int y=10;y<10+t.m_nHeight;y++)
				if(base_testdevice.Rgb(img,x,y)==0xffffff) white++;
		assertTrue(white>0);
		t.SetAlign(base_text.ALIGN_RIGHT);
		img=base_testdevice.Paint(s);
		// Right aligned, the box covers 100-w..99, and x 100 turns black.
		assertEquals(0x0000ff, base_testdevice.Rgb(img,100-w,11));
		assertEquals(0x000000, base_testdevice.Rgb(img,100,11));
		t.SetAlign(base_text.ALIGN_CENTER);
		img=base_testdevice.Paint(s);
		// Centred, the box starts at 100-w/2, leaving 100-w/2-1 black.
		assertEquals(0x0000ff, base_testdevice.Rgb(img,100-w/2,11));
		assertEquals(0x000000, base_testdevice.Rgb(img,100-w/2-1,11));
	}
}
