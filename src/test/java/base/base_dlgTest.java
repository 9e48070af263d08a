/*
 * Tests base_dlg key handling and drawing. The dlg subclass logs each choice, click and other-key
 * callback into one string. Keys sends keys through a screen's DlgKeyPressed and returns that log.
 * In these tests -3 and -4 move back and forward in the left/right queue, -1 and -2 do the same in
 * the up/down queue, and -5 clicks. The cases cover the starting choice, moving through queues
 * with wrap and skip, auto queues, routing of keys, centred and nested drawing, force draw, static
 * backgrounds and refilling a dialog after DelAllSub.
 */
package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_dlgTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	static class dlg extends base_dlg{
		/**
		 * Each entry ends with a space, so a sequence reads as one string such as "choice1 click1
		 * ".
		 */
		String m_sLog="";
		dlg(){ super(120,100,1); }
		protected void OnBtnChoice(int i){ m_sLog+="choice"+i+" "; }
		protected boolean OnBtnClick(int i){ m_sLog+="click"+i+" "; return true; }
		/**
		 * This overload receives the key, and the log writes it as click<i>/<key> to tell it apart
		 * from the plain click.
		 */
		protected boolean OnBtnClick(int i,int key){ m_sLog+="click"+i+"/"+key+" "; return true; }
		protected boolean OnOtherKey(int key){ m_sLog+="other"+key+" "; return true; }
	}

	static String Keys(base_screen s,dlg d,int[] keys){
		d.m_sLog="";
		// Every key must be reported as handled, because each overridden callback returns true.
		for(int i=0;i<keys.length;i++) assertTrue(s.DlgKeyPressed(keys[i]));
		return d.m_sLog;
	}

	/**
	 * The label comes before the buttons, yet one right press logs choice2, so a was already the
	 * choice. In the second dialog, fire clicks its only button with no choice logged first.
	 */
	@Test public void firstButtonIsChoiceWhereverInserted(){
		dlg d=new dlg();
		d.AddDisObject(new base_text(0,0,5,"label"));
		base_textbtn a=new base_textbtn(10,10,1,"A",1);
		base_textbtn b=new base_textbtn(50,10,1,"B",2);
		d.AddDisObject(a);
		d.AddDisObject(b);
		d.m_szLRBtnQueue=new btnmethod[]{a,b};
		assertTrue(d.KeyPressed(-4));
		assertEquals("choice2 ", d.m_sLog);
		d=new dlg();
		d.AddDisObject(new base_text(0,0,5,"label"));
		base_imgbtn i=new base_imgbtn(10,10,1,base_testdevice.Frames(1,10,10),3);
		d.AddDisObject(i);
		d.KeyPressed(-5);
		assertEquals("click3 ", d.m_sLog);
	}

	@Test public void arrowsBeforeAnyChoicePickFromAQueueOrGoToOtherKey(){
		base_rectbtn a=new base_rectbtn(10,10,20,20,1), b=new base_rectbtn(50,10,20,20,2);
		String log="";
		// Each key from -1 to -4 is tried on two dialogs. The first has both queues holding a and
		// b, and -1 or -3 picks a while -2 or -4 picks b. The second has only an auto queue of
		// buttons that were never added to it, so the key reaches OnOtherKey.
		for(int key=-1;key>=-4;key--){
			dlg d=new dlg();
			d.AddDisObject(a);
			d.AddDisObject(b);
			d.m_szLRBtnQueue=new btnmethod[]{a,b};
			d.m_szUDBtnQueue=new btnmethod[]{a,b};
			d.KeyPressed(key);
			log+=d.m_sLog;
			d=new dlg();
			d.m_szAutoBtnQueue=new btnmethod[]{a,b};
			d.KeyPressed(key);
			log+=d.m_sLog;
		}
		assertEquals("choice1 other-1 choice2 other-2 choice1 other-3 choice2 other-4 ", log);
	}

	/**
	 * A dialog built from a size alone is centred: on 240x320, left=(240-100)/2=70 and
	 * top=(320-60)/2=130. The child at (-10,-10) is clipped: (65,135) stays black and (75,135) is
	 * red. The nested view sits at (90,150), and its white box at (95,155).
	 */
	@Test public void centredOffsetClippedAndNested(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_dlg d=new base_dlg(100,60);
		d.SetBKColor(0x0000ff);
		base_draw child=base_testdevice.Box(-10,-10,1,0xff0000);
		d.AddDisObject(child);
		base_dlg nested=new base_dlg(20,20,30,30);
		nested.SetBKColor(0x00ff00);
		nested.AddDisObject(base_testdevice.Box(5,5,1,0xffffff));
		d.AddDisObject(nested);
		s.AddDisObject(d);
		Image img=base_testdevice.Paint(s);
		assertEquals(0x000000, base_testdevice.Rgb(img,65,135));
		assertEquals(0xff0000, base_testdevice.Rgb(img,75,135));
		assertEquals(0x0000ff, base_testdevice.Rgb(img,100,185));
		assertEquals(0x00ff00, base_testdevice.Rgb(img,91,151));
		assertEquals(0xffffff, base_testdevice.Rgb(img,96,156));
		// After DelAllSub the child reports IsDel, and the test expects its pixels to show the
		// dialog's blue again.
		d.DelAllSub();
		img=base_testdevice.Paint(s);
		assertTrue(child.IsDel());
		assertEquals(0x0000ff, base_testdevice.Rgb(img,75,135));
		assertEquals(0x0000ff, base_testdevice.Rgb(img,96,156));
	}

	@Test public void forceDrawOnDialog(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_dlg d=new base_dlg(0,0,240,320,1);
		base_draw a=base_testdevice.Box(0,0,1,0xff0000), b=base_testdevice.Box(50,0,2,0x00ff00);
		d.AddDisObject(a);
		d.AddDisObject(b);
		s.AddDisObject(d);
		// Uses the shared check from the screen tests, with the dialog's own force-draw methods
		// and with the countdown written to the dialog's m_nForceDraw.
		base_screenTest.CheckForceDraw(s,a,b,d::ForceDraw,d::ForceDarwAll,d::GetForceDraw,n->d.m_nForceDraw=n);
	}

	@Test public void staticBackgroundAndStaticChildren(){
		base_testdevice.screen s=new base_testdevice.screen();
		final base_dlg d=new base_dlg(40,30,100,80,1);
		d.SetBKImg("/bk.png");
		d.FreshStaticBK();
		s.AddDisObject(d);
		Image img=base_testdevice.Paint(s);
		assertEquals(0x00ff00, base_testdevice.Rgb(img,41,31));
		assertEquals(0x000000, base_testdevice.Rgb(img,75,31));
		d.SetBKImg("/missing.png");
		// Setting a missing path must print something, and the next paint must still show the
		// earlier green background.
		assertTrue(base_testdevice.Printed(new Runnable(){ public void run(){ d.FreshStaticBK(); } }).length()>0);
		assertEquals(0x00ff00, base_testdevice.Rgb(base_testdevice.Paint(s),41,31));

		// This dialog refreshes its static background with none set and then draws its children
		// into it. The test expects white at (75,135), to the left of the image placed at x 80. It
		// expects green inside the image and inside the image button at (40,170), but not at the
		// button's top-left pixel.
		base_dlg blank=new base_dlg(40,130,100,80,1);
		blank.FreshStaticBK();
		blank.AddDisObject(new base_img(40,0,"/bk.png"));
		blank.AddDisObject(new base_imgbtn(0,40,1,"/bk.png",1));
		blank.DrawStaticObj();
		s.AddDisObject(blank);
		img=base_testdevice.Paint(s);
		assertEquals(0xffffff, base_testdevice.Rgb(img,75,135));
		assertEquals(0x00ff00, base_testdevice.Rgb(img,85,135));
		assertEquals(0x00ff00, base_testdevice.Rgb(img,55,180));
		assertNotEquals(0x00ff00, base_testdevice.Rgb(img,40,170));
	}

	@Test public void spriteBackgroundUnderChildren(){
		base_testdevice.screen s=new base_testdevice.screen();
		base_dlg d=new base_dlg(40,30,100,80,1);
		d.AddDisObject(base_testdevice.Box(5,5,1,0xff0000));
		d.SetBKImg(base_testdevice.Frames(1,20,20));
		s.AddDisObject(d);
		Image img=base_testdevice.Paint(s);
		// The Colour(0) background shows at (42,32), while the red child covers 45..64 and still
		// shows at (50,40), so children are drawn over the sprite background.
		assertEquals(base_testdevice.Colour(0), base_testdevice.Rgb(img,42,32));
		assertEquals(0xff0000, base_testdevice.Rgb(img,50,40));
	}

	@Test public void queuesMoveChoiceWithWrapAndSkip(){
		base_testdevice.screen s=new base_testdevice.screen();
		dlg d=new dlg();
		base_textbtn a=new base_textbtn(10,10,"A",1), b=new base_textbtn(50,10,"B",2),
			c=new base_textbtn(90,10,"C",3), u=new base_textbtn(10,50,"U",4);
		d.AddDisObject(a);
		d.AddDisObject(b);
		d.AddDisObject(c);
		d.AddDisObject(u);
		d.m_szLRBtnQueue=new btnmethod[]{a,b,c};
		d.m_szUDBtnQueue=new btnmethod[]{a,u};
		s.AddDisObject(d);
		assertEquals("choice2 ", Keys(s,d,new int[]{-4}));
		b.m_bShow=false;
		// With b hidden: right from b reaches c, right again wraps to a, and left wraps back to c.
		assertEquals("choice3 choice1 choice3 ", Keys(s,d,new int[]{-4,-4,-3}));
		c.DelThis();
		// With c deleted: left skips the hidden b to reach a, down goes to u and wraps back to a,
		// up wraps to u, and fire clicks u.
		assertEquals("choice1 choice4 choice1 choice4 click4 ", Keys(s,d,new int[]{-3,-2,-2,-1,-5}));
		d.SelectBtn(c);
		assertEquals("choice1 ", Keys(s,d,new int[]{-4}));
		// A key that is not an arrow, with a button chosen, goes to the two-argument click with
		// that key.
		assertEquals("click1/49 ", Keys(s,d,new int[]{49}));
		d.m_szUDBtnQueue=new btnmethod[0];
		// An empty up/down queue turns down into a click that carries the key.
		assertEquals("click1/-2 ", Keys(s,d,new int[]{-2}));
	}

	@Test public void autoQueuePicksNearestInDirection(){
		base_testdevice.screen s=new base_testdevice.screen();
		dlg d=new dlg();
		base_textbtn a=new base_textbtn(10,10,"A",1), b=new base_textbtn(50,10,"B",2),
			c=new base_textbtn(10,50,"C",3), e=new base_textbtn(50,50,"E",4), f=new base_textbtn(100,12,"F",5);
		btnmethod[] all={a,b,c,e,f};
		for(int i=0;i<all.length;i++) d.AddDisObject((base_textbtn)all[i]);
		d.m_szAutoBtnQueue=all;
		s.AddDisObject(d);
		// The buttons sit at a(10,10), b(50,10), c(10,50), e(50,50) and f(100,12). From a: right
		// gives b, right gives f, left gives b, down gives e, left gives c and up gives a. A
		// further left finds nothing and logs nothing, though the key still counts as handled.
		assertEquals("choice2 choice5 choice2 choice4 choice3 choice1 ", Keys(s,d,new int[]{-4,-4,-3,-2,-3,-1}));
		assertEquals("", Keys(s,d,new int[]{-3}));
	}

	@Test public void keysWithoutChoiceOrTakenByChild(){
		base_testdevice.screen s=new base_testdevice.screen();
		dlg d=new dlg();
		s.AddDisObject(d);
		// With no buttons, fire and right both reach OnOtherKey. A child whose KeyPressed returns
		// true takes the key, so nothing is logged.
		assertEquals("other-5 other-4 ", Keys(s,d,new int[]{-5,-4}));
		d.AddDisObject(new base_disobject(){ public boolean KeyPressed(int key){ return true; } });
		assertEquals("", Keys(s,d,new int[]{-5}));
	}

	@Test public void delAllSubLetsTheDialogBeRefilled(){
		dlg d=new dlg();
		base_textbtn a=new base_textbtn(10,10,"A",1), b=new base_textbtn(50,10,"B",2);
		d.AddDisObject(a);
		d.AddDisObject(b);
		d.m_szLRBtnQueue=new btnmethod[]{a,b};
		d.KeyPressed(-4);
		d.DelAllSub();
		base_textbtn x=new base_textbtn(10,10,"X",7);
		d.AddDisObject(x);
		d.m_szLRBtnQueue=new btnmethod[]{x};
		d.m_sLog="";
		// After DelAllSub the new x becomes the choice: right within {x} logs choice7, and fire
		// clicks it.
		d.KeyPressed(-4);
		d.KeyPressed(-5);
		assertEquals("choice7 click7 ", d.m_sLog);
		base_textbtn y=new base_textbtn(50,10,"Y",8), z=new base_textbtn(90,10,"Z",9);
		d.AddDisObject(y);
		d.AddDisObject(z);
		d.m_szLRBtnQueue=new btnmethod[]{x,y,z};
		d.m_szUDBtnQueue=new btnmethod[]{x,y,z};
		// Left wraps from x to z, and up moves from z to y.
		d.KeyPressed(-3);
		d.KeyPressed(-1);
		d.m_szLRBtnQueue=new btnmethod[]{x};
		d.m_szUDBtnQueue=new btnmethod[]{x};
		d.m_sLog="";
		// y is chosen but no longer in either queue, so right picks x and down then stays on x.
		d.KeyPressed(-4);
		d.KeyPressed(-2);
		assertEquals("choice7 choice7 ", d.m_sLog);
	}
}
