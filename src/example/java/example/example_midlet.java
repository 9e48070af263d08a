/*
 * Builds one example_screen on the first startApp, starts its thread and shows it; later startApp
 * calls show the same screen again, and destroyApp stops that thread. The screen's constructor
 * adds each display object in turn: a label, a vector drawing, an animated sprite, an image
 * number, a label that reports clicks, and a dialog holding three text buttons. OnFrame counts
 * frames into the image number, and keyPressed hands every key to DlgKeyPressed, which drives the
 * dialog. Frames draws the sprite strips in code, so the MIDlet needs no image files.
 */
package example;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

import base.base_dlg;
import base.base_draw;
import base.base_img;
import base.base_imgNumber;
import base.base_screen;
import base.base_text;
import base.base_textbtn;
import base.btnmethod;

/**
 * The library's example: a game screen with a label, a vector drawing, an animated sprite, an
 * image number and a dialog whose buttons the left/right keys move between and fire clicks.
 * The images are drawn in code.
 */
public class example_midlet extends MIDlet {
	private example_screen m_pScreen;

	protected void startApp() {
		// The null check means a resume after pauseApp reuses the screen and its thread, and does
		// not start a second render thread.
		if (m_pScreen == null) {
			m_pScreen = new example_screen();
			m_pScreen.StartThread();
		}
		Display.getDisplay(this).setCurrent(m_pScreen);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		m_pScreen.StopThread();
	}

	static class example_screen extends base_screen {
		private base_imgNumber m_pNumber;
		private base_text m_pClicked;
		private int m_nFrames = 0;

		example_screen() {
			SetBKColor(0x202040);
			base_text label = new base_text(10, 10, 1, "base example");
			label.SetColor(0xffffff);
			AddDisObject(label);

			base_draw draw = new base_draw(10, 40, 1);
			draw.AddRect(0, 0, 60, 40, false, 0xffff00);
			draw.AddCircle(70, 0, 40, 40, 0, 360, true, 0x00c0ff);
			draw.AddLine(0, 50, 110, 50, 0xff8080);
			AddDisObject(draw);

			base_img sprite = new base_img(150, 50, 1, new Sprite(Frames(4, 20, 20), 20, 20));
			sprite.m_nPlayDelayFrame = 5;
			AddDisObject(sprite);

			// Ten 10x14 frames, where frame i is drawn with digit i.
			m_pNumber = new base_imgNumber(10, 98, 1, new Sprite(Frames(10, 10, 14), 10, 14));
			m_pNumber.m_nSpacimg = 2;
			AddDisObject(m_pNumber);

			m_pClicked = new base_text(10, 220, 1, "fire: none");
			m_pClicked.SetColor(0xffffff);
			AddDisObject(m_pClicked);

			base_dlg dlg = new base_dlg(200, 80, 10) {
				protected boolean OnBtnClick(int btnIndex) {
					System.out.println("clicked button " + btnIndex);
					m_pClicked.m_sSrc = "fire: button " + btnIndex;
					m_pClicked.ReSize();
					return true;
				}
			};
			dlg.SetBKColor(0x406080);
			base_textbtn a = new base_textbtn(20, 30, 1, " Play ", 1);
			base_textbtn b = new base_textbtn(80, 30, 1, " Help ", 2);
			base_textbtn c = new base_textbtn(140, 30, 1, " Quit ", 3);
			a.SetColor(0xffffff);
			b.SetColor(0xffffff);
			c.SetColor(0xffffff);
			dlg.AddDisObject(a);
			dlg.AddDisObject(b);
			dlg.AddDisObject(c);
			// Only these three buttons are in the left/right queue, so left and right step through
			// Play, Help and Quit in that order.
			dlg.m_szLRBtnQueue = new btnmethod[] { a, b, c };
			AddDisObject(dlg);
		}

		/** Frames drawn in code: frame i is a box holding the digit i. */
		private static Image Frames(int count, int w, int h) {
			// One strip w*count wide, where frame i takes the columns from i*w to i*w+w-1.
			Image img = Image.createImage(w * count, h);
			Graphics g = img.getGraphics();
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			for (int i = 0; i < count; i++) {
				// The colour repeats every four frames: i=0 gives (0x30,0xa0,0xff) and i=1 gives
				// (0x70,0xa0,0xcf). Frames 4 to 9 reuse the colours of frames 0 to 3, so only the
				// digit tells them apart.
				g.setColor(0x40 * (i % 4) + 0x30, 0xa0, 0xff - 0x30 * (i % 4));
				g.fillRect(i * w, 0, w, h);
				g.setColor(0x000000);
				// Anchoring at TOP|HCENTER at i*w+w/2 centres the digit in its own box.
				g.drawString(String.valueOf(i), i * w + w / 2, 0, Graphics.TOP | Graphics.HCENTER);
			}
			return img;
		}

		public void OnFrame() {
			// The pre-increment counts this frame before dividing, so the number shows completed
			// blocks of 20 frames; on the 40th call it shows 2.
			m_pNumber.SetNum(++m_nFrames / 20);
		}

		protected void keyPressed(int keyCode) {
			DlgKeyPressed(keyCode);
		}
	}
}
