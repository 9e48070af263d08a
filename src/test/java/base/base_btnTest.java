/*
 * Checks that each kind of button marks its chosen state only while it is chosen. It paints a text
 * button, two image buttons and a rect button, where the third button has a 30x30 choice sprite.
 * It reads pixels once before and once after Choice(true) is called on all four.
 */
package base;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_btnTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	@Test public void choiceFrameOnlyWhileChosen(){
		base_testdevice.screen s=new base_testdevice.screen();
		Sprite choice=base_testdevice.Frames(2,30,30);
		// Frame 1 gives the choice image Colour(1), which differs from the button's own Colour(0).
		choice.setFrame(1);
		btnmethod[] btns={
			new base_textbtn(10,10," A ",1),
			new base_imgbtn(60,10,1,base_testdevice.Frames(1,20,20),2),
			new base_imgbtn(110,10,1,base_testdevice.Frames(1,20,20),3),
			new base_rectbtn(160,10,20,20,4)};
		((base_imgbtn)btns[2]).SetChoiceImg(choice);
		for(int i=0;i<btns.length;i++) s.AddDisObject((dismethod)btns[i]);
		Image img=base_testdevice.Paint(s);
		assertEquals(0x000000, base_testdevice.Rgb(img,10,10));
		assertEquals(base_testdevice.Colour(0), base_testdevice.Rgb(img,60,10));
		// (106,6) lies outside the 20x20 button at (110,10) but inside a 30x30 image centred on
		// it, so the test expects black here until the button is chosen.
		assertEquals(0x000000, base_testdevice.Rgb(img,106,6));
		assertEquals(0x000000, base_testdevice.Rgb(img,160,10));
		for(int i=0;i<btns.length;i++) btns[i].Choice(true);
		img=base_testdevice.Paint(s);
		assertNotEquals(0x000000, base_testdevice.Rgb(img,10,10));
		assertNotEquals(base_testdevice.Colour(0), base_testdevice.Rgb(img,60,10));
		// The button's inner pixel keeps Colour(0) while its corner changes, so the choice marking
		// is expected at the edge only.
		assertEquals(base_testdevice.Colour(0), base_testdevice.Rgb(img,70,20));
		assertEquals(base_testdevice.Colour(1), base_testdevice.Rgb(img,106,6));
		assertNotEquals(0x000000, base_testdevice.Rgb(img,160,10));
		assertEquals(0x000000, base_testdevice.Rgb(img,170,20));
	}
}
