/*
 * Contract for selectable buttons: selection, index, deleted and visible state, and position.
 */
package base;

public interface btnmethod {
	void Choice(boolean choice);
	int GetIndex();
	boolean IsDel();
	boolean IsShow();
	int GetX();int GetY();//得到绝对坐标
}
