package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_screenTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	static class rect extends base_draw{
		int m_nDestroyed=0;
		rect(int z,int color){ super(0,0,z); AddRect(10,10,20,20,true,color); }
		public void OnDestroy(){ m_nDestroyed++; }
	}

	@Test public void paintsHigherZOnTopAndPurgesRemoved(){
		base_testdevice.screen s=new base_testdevice.screen();
		s.SetBKColor(0x112233);
		rect top=new rect(5,0xff0000);
		rect under=new rect(1,0x00ff00);
		s.AddDisObject(top);
		s.AddDisObject(under);
		Image img=base_testdevice.Paint(s);
		assertEquals(0x112233, base_testdevice.Rgb(img,100,100));
		assertEquals(0xff0000, base_testdevice.Rgb(img,15,15));
		s.RemoveDisObject(top);
		img=base_testdevice.Paint(s);
		assertEquals(1, top.m_nDestroyed);
		assertEquals(0x00ff00, base_testdevice.Rgb(img,15,15));
		img=base_testdevice.Paint(s);
		assertEquals(1, top.m_nDestroyed);
		assertEquals(3, s.m_nFrames);
	}
}
