package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_drawTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	@Test public void rectInViewKeepsItsSize(){
		base_testdevice.screen s=new base_testdevice.screen();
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
		d.AddLine(0,0,20,0,0xffffff).SetPos(0,30);
		s.AddDisObject(d);
		Image img=base_testdevice.Paint(s);
		assertEquals(0xffffff, base_testdevice.Rgb(img,10,30));
		assertEquals(0x000000, base_testdevice.Rgb(img,10,15));
	}
}
