/*
 * Contract for display objects: z-ordered normal and static drawing, per-frame updates, key
 * handling, deletion and the owning base_view.
 */
package base;

import javax.microedition.lcdui.Graphics;

public interface dismethod {
	void SetZorder(int z);
	int GetZorder();
	void Draw(Graphics g);
	void DrawStatic(Graphics g); 
	boolean IsDel();
	boolean IsFrame();
	void DelThis();
	base_view GetView();
	boolean IsShow();
	boolean KeyPressed(int keyCode);
	boolean ForceDrawTime();//强制定时刷新
	void OnDestroy();
	boolean IsStatic();
	boolean IsDlg();//dialog类优先响应按键
	void OnFrame();
}
