/*
 * Paints base_imgNumber with a strip in which frame d has Colour(d), then reads which frame
 * appears at chosen x positions. It checks right alignment, digit spacing, centring, padding with
 * zeros and the single digit for zero.
 */
package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_imgNumberTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	@Test public void rightAlignWithoutView(){
		base_testdevice.screen s=new base_testdevice.screen();
		// Right aligned at x 100 with 10-wide digits, 123 ends at 99. The '3' covers 90..99, so
		// (95,15) shows frame 3 and x 115 stays black.
		base_imgNumber n=new base_imgNumber(100,10,base_testdevice.Frames(10,10,10));
		n.SetNum(123);
		n.SetAlign(2);
		s.AddDisObject(n);
		Image img=base_testdevice.Paint(s);
		assertEquals(base_testdevice.Colour(3), base_testdevice.Rgb(img,95,15));
		assertEquals(0x000000, base_testdevice.Rgb(img,115,15));
	}

	@Test public void digitsSpacingCentreAndLeadingZeros(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_imgNumber n=new base_imgNumber(100,10,base_testdevice.Frames(10,10,10));
		n.m_nSpacimg=2;
		n.SetNum(407);
		s.AddDisObject(n);
		Image img=base_testdevice.Paint(s);
		// Left aligned with a spacing of 2, the digits start at 100, 112 and 124. x 110 falls in
		// the gap, so it reads -1.
		assertArrayEquals(new int[]{4,-1,0,7}, Digits(img,105,110,117,129));
		n.SetAlign(1);
		// Centred, the width is 3*10+2*2=34, so the digits start at 83, 95 and 107. x 80 is empty,
		// and 88, 100 and 112 read 4, 0 and 7.
		assertArrayEquals(new int[]{-1,4,0,7}, Digits(base_testdevice.Paint(s),80,88,100,112));
		n.SetAlign(0);
		// m_nLong 5 pads 42 to 00042, drawn at 100, 112, 124, 136 and 148.
		n.m_nLong=5;
		n.SetNum(42);
		assertArrayEquals(new int[]{0,0,0,4,2}, Digits(base_testdevice.Paint(s),105,117,129,141,153));
		// A length shorter than the number does not cut digits: 407 still shows all three.
		n.m_nLong=2;
		n.SetNum(407);
		assertArrayEquals(new int[]{4,0,7}, Digits(base_testdevice.Paint(s),105,117,129));
		n.m_nLong=0;
		n.SetNum(0);
		assertArrayEquals(new int[]{0,-1}, Digits(base_testdevice.Paint(s),105,117));
	}

	/** The frame seen at each x on row 15, or -1 for the background. */
	static int[] Digits(Image img,int... x){
		int[] d=new int[x.length];
		for(int i=0;i<x.length;i++) d[i]=base_testdevice.FrameAt(img,x[i],15);
		return d;
	}
}
