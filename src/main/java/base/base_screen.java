/*
 * Full-screen Canvas that keeps a z-ordered list of dismethod objects and repaints it from its own
 * thread every base_define.SYSTEM_FRESH_DELAY milliseconds. Each paint draws the list from lowest
 * to highest zorder, or only one forced object while it is set, shown and not deleted. It then
 * drops objects flagged for deletion and calls the subclass's OnFrame. Objects enter through
 * AddDisObject, are re-sorted with RefreshZorder after a zorder change and leave by being flagged;
 * DlgKeyPressed offers key presses from the top down.
 */
package base;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public abstract class base_screen extends Canvas implements Runnable{
	private Thread m_thread;
	protected boolean m_bThread=false;
	
	/**
	 * Sorted by ascending zorder; earlier entries are drawn first and so end up underneath.
	 */
	private Vector m_vecDisObjects;
	private int m_nBKColor;
	private boolean m_bUseBKColor=false;
	
	private dismethod m_pForceDraw=null;
	/**
	 * Lasts for one paint: set by ForceDarwAll and cleared at the end of paint.
	 */
	private boolean m_bForceDrawAll=false;
	
	public base_screen(){
		m_vecDisObjects=new Vector(0,1);
		this.setFullScreenMode(true);
	}
	/***
	 * 强制渲染（类似对话框的方式，中断渲染循环）
	 * @param obj 强制渲染的对象
	 */
	public void ForceDraw(dismethod obj){
		m_pForceDraw=obj;
	}
	/**
	 * 获得强制拦截渲染的对象
	 */
	public dismethod GetForceDraw(){
		return m_pForceDraw;
	}
	/***
	 * 强制每次渲染所有的DISOBJ，用于避免特殊的对象缓存无法实时更新。通常用于每次调用更新了DISOBJ数据
	 */
	public void ForceDarwAll(){
		m_bForceDrawAll=true;
	}
	protected void paint(Graphics g){
		if(Runtime.getRuntime().freeMemory()<10240L) System.gc();//注意不能太频繁GC
		int i=0;
		g.setClip(0, 0, base_define.m_nScreenWidth, base_define.m_nScreenHeight);
		if(m_bUseBKColor){
			int nColTmp=g.getColor();
			g.setColor(m_nBKColor);
			g.fillRect(0, 0, base_define.m_nScreenWidth, base_define.m_nScreenHeight);
			g.setColor(nColTmp);
		}
		// Forced mode is bypassed when ForceDarwAll was called or the forced object is hidden or
		// deleted, so a dialog closed by flagging it falls back to normal drawing in the same
		// paint.
		if(m_pForceDraw==null || m_bForceDrawAll || !m_pForceDraw.IsShow() || m_pForceDraw.IsDel()){ 
			boolean bDlgDrawn=false;
			for(i=0;i<m_vecDisObjects.size();i++){//按照zorder依次渲染
				dismethod obj=(dismethod)m_vecDisObjects.elementAt(i);
				// Objects whose ForceDrawTime is false are skipped this pass; those reporting
				// IsFrame get OnFrame instead.
				if(!obj.IsDel() && obj.IsShow() && (obj.ForceDrawTime() || m_bForceDrawAll)){
					// A dialog may narrow the clip, so it is widened again before the next
					// non-dialog object.
					if(!obj.IsDlg() && bDlgDrawn){//上次画完了对话框,重设剪裁
						g.setClip(0, 0, base_define.m_nScreenWidth, base_define.m_nScreenHeight);
					}
					bDlgDrawn=obj.IsDlg();
					obj.Draw(g);
				}else{
					if(!obj.IsDel() && obj.IsFrame()) obj.OnFrame();
				}
			}	
		}else{
			m_pForceDraw.Draw(g);
		}
	  
		// Walking backwards keeps indexes valid during removal; a deleted forced object is cleared
		// so the next paint draws normally.
		for(i=m_vecDisObjects.size()-1;i>=0;i--){//删除标志的元素
			dismethod obj=(dismethod)m_vecDisObjects.elementAt(i);
		    if(obj.IsDel()){
		    	m_vecDisObjects.removeElementAt(i);
		    	obj.OnDestroy();
		    	if(obj==m_pForceDraw) m_pForceDraw=null;
		    }
		}
		m_bForceDrawAll=false;
		OnFrame();
	}
	/**
	 * 添加可渲染对象，按照ZORDER排列
	 * @param obj 只在类内部调用，故不用repaint()
	 */
	public void AddDisObject(dismethod obj){
		dismethod item=null;
		synchronized(m_vecDisObjects){
			for(int i=0;i<m_vecDisObjects.size();i++){
				item=(dismethod)m_vecDisObjects.elementAt(i);
				// Insert before the first strictly greater zorder, so equal zorders keep insertion
				// order: adding 2 to [0,2,2,5] lands at index 3.
				if(obj.GetZorder()<item.GetZorder()){
					m_vecDisObjects.insertElementAt(obj, i);
					return;
				}
			}
			m_vecDisObjects.addElement(obj);
		}	
	}
	public void RefreshZorder(dismethod obj){
		dismethod item=null;
		synchronized(m_vecDisObjects){
			// Removing first lets the object be reinserted where its current zorder belongs, by
			// the same rule as AddDisObject.
			m_vecDisObjects.removeElement(obj);
			for(int i=0;i<m_vecDisObjects.size();i++){
				item=(dismethod)m_vecDisObjects.elementAt(i);
				if(obj.GetZorder()<item.GetZorder()){
					m_vecDisObjects.insertElementAt(obj, i);
					return;
				}
			}
			m_vecDisObjects.addElement(obj);
		}		
	}
	
	public void RemoveDisObject(base_disobject obj){
		// Only flags the object; it leaves the list and gets OnDestroy during the next paint.
		obj.m_bRemove=true;
	}
	public void RemoveDisObject(base_dlg obj){
		obj.m_bRemove=true;
	}
	public void StartThread(){
		m_thread=new Thread(this);
		m_bThread=true;
		m_thread.start();
	}
	public void StopThread(){
		// The loop ends after its current sleep; the thread is not joined. A loop whose thread was
		// replaced by ContinueThread or StartThread ends too.
		m_bThread=false;
	}
	public void ContinueThread(){
		m_thread=new Thread(this);
		m_bThread=true;
		try{
			// Exceptions from start are printed, not thrown to the caller.
			m_thread.start();
		}catch(Exception e){
			System.out.println(e.getMessage());
		}
	}
	public void SetBKColor(int color){
		m_bUseBKColor=true;
		m_nBKColor=color;
	}
	public void SetBKColor(){
		m_bUseBKColor=false;
	}
	//---------------回调--------
	/**
	 * 循环运行接口
	 */
	public abstract void OnFrame();
	//----------------------
	public void run() {
		while(this.m_bThread && m_thread==Thread.currentThread()){
			// repaint only requests a paint; paint runs later on the UI thread while this loop
			// sleeps.
			this.repaint();
			try {
				Thread.sleep(base_define.SYSTEM_FRESH_DELAY);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}			
		}
	}
	/**
	 * 对话框按键事件拦截接口,返回true表示已经处理，外部不需要再处理
	 * @param key 按键
	 * @return 是否已处理
	 */
	public boolean DlgKeyPressed(int key){
		// Highest zorder first, so the topmost shown object can take the key before those beneath
		// it.
		for(int i=m_vecDisObjects.size()-1;i>=0;i--){
			dismethod obj=(dismethod)m_vecDisObjects.elementAt(i);
			if(obj.IsShow() && !obj.IsDel() && obj.KeyPressed(key)) return true;
		}
		return false;
	}
}
