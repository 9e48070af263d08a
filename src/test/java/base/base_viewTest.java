/*
 * Unit tests that scroll views and dialogs and check where their content ends up, through painted
 * pixels and computed offsets; the test device is set up once before all tests.
 */
package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_viewTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	@Test public void scrolledDialogShiftsItsChildren(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_dlg d=new base_dlg(0,0,240,320,1);
		d.AddDisObject(base_testdevice.Box(50,50,1,0xff0000));
		// After scrolling by (30,10), the pixel at (55,65) must be black.
		d.SetViewXpos(30);
		d.SetViewYpos(10);
		s.AddDisObject(d);
		Image img=base_testdevice.Paint(s);
		assertEquals(0xff0000, base_testdevice.Rgb(img,25,45));
		assertEquals(0x000000, base_testdevice.Rgb(img,55,65));
	}

	@Test public void stepFreshMovesByStepWithoutOvershoot(){
		base_view v=new base_view(0,0,100,100);
		v.m_nStep=4;
		// With step 4, X goes 4, 8, then clamps at 10, and readings are negated. Y's distance of 3
		// is under one step, so it arrives on the first step.
		v.SetViewStepXpos(10);
		v.SetViewStepYpos(-3);
		assertEquals(0, v.GetDisViewX(0));
		int[] x={-4,-8,-10,-10};
		for(int i=0;i<x.length;i++){
			v.StepFresh();
			assertEquals(x[i], v.GetDisViewX(0));
			assertEquals(3, v.GetDisViewY(0));
		}
	}

	@Test public void nestedViewsAddTheirOffsets(){
		base_view outer=new base_view(10,20,100,100), inner=new base_view(5,6,50,50);
		outer.AddDisObject(inner);
		outer.SetViewXpos(3);
		assertEquals(13, inner.GetDisViewX(1));
		assertEquals(27, inner.GetDisViewY(1));
		base_Rect r=new base_Rect(1,2,3,4);
		inner.GetDisView(r);
		// The rectangle is shifted by the inner view's own position (5,6).
		assertArrayEquals(new int[]{6,8,8,10}, new int[]{r.left,r.top,r.right,r.bottom});
	}
}
