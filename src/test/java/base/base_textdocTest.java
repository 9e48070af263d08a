/*
 * Tests base_textdoc layout by scanning for lit columns. The cases are a newline splitting rows
 * with m_nRowspace between them, right and centre alignment inside the box width, a background
 * placed relative to a dialog, a zero-width box still finishing layout, and SetFont wrapping the
 * text again.
 */
package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_textdocTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	/** The rightmost lit column in rows y0..y1, or -1. */
	static int RightEdge(Image img,int y0,int y1){
		// Black is the test screen's background, so any non-zero pixel counts as lit.
		for(int x=base_define.m_nScreenWidth-1;x>=0;x--)
			for(int y=y0;y<=y1;y++)
				if(base_testdevice.Rgb(img,x,y)!=0) return x;
		return -1;
	}

	/** The leftmost lit column in rows y0..y1, or -1. */
	static int LeftEdge(Image img,int y0,int y1){
		for(int x=0;x<base_define.m_nScreenWidth;x++)
			for(int y=y0;y<=y1;y++)
				if(base_testdevice.Rgb(img,x,y)!=0) return x;
		return -1;
	}

	@Test public void rowsSplitSpacedAndAligned(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_textdoc t=new base_textdoc(10,10,100,200,"ab\ncd");
		t.SetColor(0xffffff);
		t.m_nRowspace=10;
		s.AddDisObject(t);
		// The first row covers y 10..9+h, the 10-pixel row space follows, and the second row
		// starts at 10+h+10.
		int h=t.m_pFont.getHeight(), w=t.m_pFont.stringWidth("cd");
		Image img=base_testdevice.Paint(s);
		assertTrue(RightEdge(img,10,9+h)>0);
		assertEquals(-1, RightEdge(img,10+h,9+h+10));
		assertTrue(RightEdge(img,10+h+10,9+2*h+10)>0);
		t.SetAlign(base_text.ALIGN_RIGHT);
		img=base_testdevice.Paint(s);
		int edge=RightEdge(img,10+h+10,9+2*h+10);
		// The box covers 10..109, and the range allows for space to the right of the last glyph.
		assertTrue("right edge "+edge, edge>=105 && edge<110);
		t.SetAlign(base_text.ALIGN_CENTER);
		img=base_testdevice.Paint(s);
		edge=LeftEdge(img,10+h+10,9+2*h+10);
		// The left edge of "cd" should fall at 10+(100-w)/2, within 4 pixels.
		assertTrue("left edge "+edge, edge>=10+(100-w)/2 && edge<10+(100-w)/2+4);
	}

	@Test public void backgroundFollowsView(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_dlg dlg=new base_dlg(120,100,1);
		base_textdoc t=new base_textdoc(10,10,50,30,"hi");
		t.SetBKColor(0x0000ff);
		dlg.AddDisObject(t);
		s.AddDisObject(dlg);
		Image img=base_testdevice.Paint(s);
		// The centred dialog is at (60,110), so the 50x30 box covers 70..119 and 120..149, and
		// (115,145) lies inside it.
		assertEquals(0x0000ff, base_testdevice.Rgb(img,115,145));
	}

	/**
	 * The timeout fails the test if laying out a box of width 0 does not finish. The second row
	 * must be lit, which means one character per row.
	 */
	@Test(timeout=5000) public void boxNarrowerThanACharacterTakesOnePerRow(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_textdoc t=new base_textdoc(10,0,0,100,"ab");
		t.SetColor(0xffffff);
		s.AddDisObject(t);
		int h=t.m_pFont.getHeight();
		Image img=base_testdevice.Paint(s);
		assertTrue(RightEdge(img,h,2*h-1)>0);
	}

	@Test public void setFontWrapsAgain(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_textdoc t=new base_textdoc(0,0,60,100,"aaaa bbbb cccc dddd");
		t.SetColor(0xffffff);
		t.SetFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
		s.AddDisObject(t);
		Image img=base_testdevice.Paint(s);
		int edge=RightEdge(img,0,100);
		// The large bold font must still wrap inside 60 pixels, so the rightmost lit column falls
		// between 30 and 60.
		assertTrue("text reaches x="+edge, edge>30 && edge<60);
	}
}
