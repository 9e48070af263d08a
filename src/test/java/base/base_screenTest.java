/*
 * Tests base_screen painting and its thread. The cases are z-order, purging removed objects with a
 * single OnDestroy, calling OnFrame once per paint, RefreshZorder, hidden objects that still get
 * frames through m_bAlwaysFrame, and one render loop after a restart. CheckForceDraw is shared
 * with the dialog tests, with the force-draw calls passed in as functions. rect counts its
 * OnDestroy and OnFrame calls.
 */
package base;

import static org.junit.Assert.*;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.Supplier;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_screenTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	static class rect extends base_draw{
		int m_nDestroyed=0,m_nFrames=0;
		rect(int z,int color){ super(0,0,z); AddRect(10,10,20,20,true,color); }
		public void OnDestroy(){ m_nDestroyed++; }
		public void OnFrame(){ m_nFrames++; }
	}

	@Test public void paintsHigherZOnTopAndPurgesRemoved(){
		base_testdevice.screen s=new base_testdevice.screen();
		s.SetBKColor(0x112233);
		// top has z 5 and is added first, yet it must paint over under, which has z 1.
		rect top=new rect(5,0xff0000);
		rect under=new rect(1,0x00ff00);
		s.AddDisObject(top);
		s.AddDisObject(under);
		Image img=base_testdevice.Paint(s);
		assertEquals(0x112233, base_testdevice.Rgb(img,100,100));
		assertEquals(0xff0000, base_testdevice.Rgb(img,15,15));
		// The next paint calls OnDestroy once and uncovers green, and a later paint does not call
		// it again. Three paints give three frames.
		s.RemoveDisObject(top);
		img=base_testdevice.Paint(s);
		assertEquals(1, top.m_nDestroyed);
		assertEquals(0x00ff00, base_testdevice.Rgb(img,15,15));
		img=base_testdevice.Paint(s);
		assertEquals(1, top.m_nDestroyed);
		assertEquals(3, s.m_nFrames);
	}

	@Test public void zorderRulesAndFrameCallbacks(){
		base_testdevice.screen s=new base_testdevice.screen();
		rect a=new rect(2,0xff0000), b=new rect(2,0x00ff00);
		s.AddDisObject(a);
		s.AddDisObject(b);
		// At equal z, the one added later (b) shows on top.
		assertEquals(0x00ff00, base_testdevice.Rgb(base_testdevice.Paint(s),15,15));
		a.SetZorder(3);
		// After changing the z-order the test calls RefreshZorder and expects a on top.
		s.RefreshZorder(a);
		assertEquals(0xff0000, base_testdevice.Rgb(base_testdevice.Paint(s),15,15));
		rect framed=new rect(9,0x0000ff), plain=new rect(9,0x0000ff);
		// Neither hidden blue rect is painted, but only the one with m_bAlwaysFrame gets OnFrame.
		framed.m_bShow=false;
		framed.m_bAlwaysFrame=true;
		plain.m_bShow=false;
		s.AddDisObject(framed);
		s.AddDisObject(plain);
		assertEquals(0xff0000, base_testdevice.Rgb(base_testdevice.Paint(s),15,15));
		assertEquals(1, framed.m_nFrames);
		assertEquals(0, plain.m_nFrames);
	}

	@Test public void continueAfterStopLeavesOneLoop() throws InterruptedException{
		base_testdevice.screen s=new base_testdevice.screen();
		s.StartThread();
		s.StopThread();
		s.ContinueThread();
		// The sleep gives any started loop four delays to run. The test then counts stack frames
		// of base_screen.run across all threads and expects exactly one after start, stop and
		// continue.
		Thread.sleep(4*base_define.SYSTEM_FRESH_DELAY);
		int loops=0;
		for(StackTraceElement[] stack:Thread.getAllStackTraces().values())
			for(StackTraceElement e:stack)
				if(e.getClassName().equals("base.base_screen") && e.getMethodName().equals("run")) loops++;
		s.StopThread();
		assertEquals(1, loops);
	}

	@Test public void forceDrawOnScreen(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_draw a=base_testdevice.Box(0,0,1,0xff0000), b=base_testdevice.Box(50,0,2,0x00ff00);
		s.AddDisObject(a);
		s.AddDisObject(b);
		// On the screen, the countdown is written to a's own m_nForceDraw.
		CheckForceDraw(s,a,b,s::ForceDraw,s::ForceDarwAll,s::GetForceDraw,n->a.m_nForceDraw=n);
	}

	/**
	 * With a red box a and a green box b in one container: b forced draws only b, ForceDarwAll
	 * draws both for one paint, a hidden or deleted b falls back to all, and a countdown of 2
	 * draws a (or its container) twice more.
	 */
	static void CheckForceDraw(base_screen s,base_draw a,base_draw b,Consumer<dismethod> force,
			Runnable all,Supplier<dismethod> forced,IntConsumer countdown){
		force.accept(b);
		Image img=base_testdevice.Paint(s);
		// With b forced, red a is not drawn, so (5,5) stays black.
		assertEquals(0x000000, base_testdevice.Rgb(img,5,5));
		assertEquals(0x00ff00, base_testdevice.Rgb(img,55,5));
		all.run();
		assertEquals(0xff0000, base_testdevice.Rgb(base_testdevice.Paint(s),5,5));
		// ForceDarwAll lasts one paint: the next paint is black at a again.
		assertEquals(0x000000, base_testdevice.Rgb(base_testdevice.Paint(s),5,5));
		b.m_bShow=false;
		assertEquals(0xff0000, base_testdevice.Rgb(base_testdevice.Paint(s),5,5));
		b.m_bShow=true;
		b.DelThis();
		assertEquals(0xff0000, base_testdevice.Rgb(base_testdevice.Paint(s),5,5));
		// Once b is deleted the forced object is expected to read null.
		assertNull(forced.get());
		countdown.accept(2);
		assertEquals(0xff0000, base_testdevice.Rgb(base_testdevice.Paint(s),5,5));
		assertEquals(0xff0000, base_testdevice.Rgb(base_testdevice.Paint(s),5,5));
		// A countdown of 2 draws a in two paints, and the third paint leaves it black.
		assertEquals(0x000000, base_testdevice.Rgb(base_testdevice.Paint(s),5,5));
	}
}
