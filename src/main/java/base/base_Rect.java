/*
 * Holds a rectangle as four public edges: left, top, right and bottom.
 */
package base;

public class base_Rect {
	public int left,top,right,bottom;
	public base_Rect(int left,int top,int right,int bottom)
	{
		this.left=left;
		this.top=top;
		this.right=right;
		this.bottom=bottom;
	}
}
