package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_imgNumberTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	@Test public void rightAlignWithoutView(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_imgNumber n=new base_imgNumber(100,10,base_testdevice.Frames(10,10,10));
		n.SetNum(123);
		n.SetAlign(2);
		s.AddDisObject(n);
		Image img=base_testdevice.Paint(s);
		assertEquals(base_testdevice.Colour(3), base_testdevice.Rgb(img,95,15));
		assertEquals(0x000000, base_testdevice.Rgb(img,115,15));
	}
}
