/*
 * Holds a rectangular dialog, either centred on the screen or placed at given coordinates, with
 * child display objects in a list sorted by z-order. It draws them each frame inside its clip and
 * moves a button selection in response to keys. Children enter through the AddDisObject overloads;
 * buttons are also registered with base_view, and the first one becomes the current choice. Draw
 * clips, paints the optional colour and cached static image, then draws children or only the
 * forced object. It then purges children flagged deleted and calls OnFrame. KeyPressed offers keys
 * to children topmost first, then navigates buttons or calls the overridable OnBtnClick/OnOtherKey
 * hooks.
 */
package base;

import java.util.Vector;

//游戏中对话框基类


public class base_dlg extends base_view
    implements dismethod {
  /**
   * Wrapper for the sprite given to SetBKImg; it lives in disObjects like any other child, and a
   * replaced one is only flagged deleted.
   */
  private base_img m_pBKImg;
  /**
   * Off-screen image built by FreshStaticBK and drawn at the dialog's corner before any child in
   * the full draw path.
   */
  private javax.microedition.lcdui.Image m_pStaticBKImg;
  private boolean m_bStatic = false;

  /**
   * Children kept in ascending GetZorder order, so Draw paints lower z first and KeyPressed asks
   * higher z first.
   */
  private Vector disObjects;
  public boolean m_bShow = true; //显应隐藏

  private int bkColor;
  private boolean useBKColor = false;
  public boolean m_bRemove = false;
  /**
   * Cycled by keys -4 (forward) and -3 (backward); m_szUDBtnQueue is cycled by -2 and -1. Both
   * start empty, never null.
   */
  public btnmethod[] m_szLRBtnQueue = null;
  public btnmethod[] m_szUDBtnQueue = null;
  /**
   * Stays null unless set by a subclass; when set and a choice exists, arrow keys pick the nearest
   * button by coordinates instead of using the two queues.
   */
  public btnmethod[] m_szAutoBtnQueue = null; //可根据坐标自动判断
  /**
   * The selected button; Choice(true/false) is called on it whenever it changes, and its GetIndex
   * is passed to the OnBtnChoice and OnBtnClick hooks.
   */
  private btnmethod m_pNowChoice = null;
  public int m_nZ;
  /**
   * Last known queue positions of the choice, used only as the starting point for findLRIndex and
   * findUDIndex.
   */
  private int lrIndex = 0;
  private int udIndex = 0;
  /**
   * Read by ForceDrawTime: -1 draws every frame, 0 never, and a positive n draws the next n
   * frames, counting down.
   */
  public int m_nForceDraw = -1;
  private dismethod m_pForceDraw = null;
  /**
   * One-shot flag: Draw clears it at the end of the frame it was used in.
   */
  private boolean forceDrawAll = false;

  /**
   * Graphics of m_pStaticBKImg, set by FreshStaticBK; DrawStaticObj draws through it, so it must
   * not run before FreshStaticBK.
   */
  public javax.microedition.lcdui.Graphics m_pGraphics = null;

  public boolean m_bAlwaysFrame = false; //是否从对话框都进行frame

  private String bkImgPath;

  /**
   * Centres the dialog: for a 240 pixel wide screen and width 200, left is (240 - 200) / 2 = 20.
   * z-order stays 0 and the auto queue stays null.
   */
  public base_dlg(int width, int height) {
    super( (base_define.m_nScreenWidth - width) / 2,
           (base_define.m_nScreenHeight - height) / 2, width, height);
    disObjects = new Vector(0, 1);
    m_szLRBtnQueue = new btnmethod[0];
    m_szUDBtnQueue = new btnmethod[0];
  }

  public base_dlg(int width, int height, int zorder) {
    super( (base_define.m_nScreenWidth - width) / 2,
           (base_define.m_nScreenHeight - height) / 2, width, height);
    disObjects = new Vector(0, 1);
    m_szLRBtnQueue = new btnmethod[0];
    m_szUDBtnQueue = new btnmethod[0];
    SetZorder(zorder);
  }

  /**
   * Uses the given position as is, without centring.
   */
  public base_dlg(int left, int top, int width, int height) {
	  super(left,top,width, height);
	  disObjects = new Vector(0, 1);
	    m_szLRBtnQueue = new btnmethod[0];
	    m_szUDBtnQueue = new btnmethod[0];
  }
  
  public base_dlg(int x, int y, int width, int height, int zorder) {
	  super(x, y, width, height);
	  disObjects = new Vector(0, 1);
	    m_szLRBtnQueue = new btnmethod[0];
	    m_szUDBtnQueue = new btnmethod[0];
	    SetZorder(zorder);
  }
  
  /**
   * 临时强制只画该对象，除非调用ForceDarwAll
   * @param forceObj dismethod
   */
  public void ForceDraw(dismethod forceObj) {
    m_pForceDraw = forceObj;
  }

  public dismethod GetForceDraw() {
    return m_pForceDraw;
  }

  /**
   * 强制重画一次所有的对象，即使设置过ForceDraw也一样
   */
  public void ForceDarwAll() {
    forceDrawAll = true;
  }

  /**
   * pBtn must not be null, since Choice is called on it. Queue positions reset to 0, so the next
   * search starts at the head. OnBtnChoice fires even if pBtn was already chosen.
   */
  public void SelectBtn(btnmethod pBtn) {
    if (m_pNowChoice != null) {
      m_pNowChoice.Choice(false);
    }
    m_pNowChoice = pBtn;

    m_pNowChoice.Choice(true);
    lrIndex = 0;
    udIndex = 0;
    OnBtnChoice(pBtn.GetIndex());
  }

  /**
   * The previous wrapper is only flagged; Draw removes it and calls its OnDestroy on the next
   * frame.
   */
  public void SetBKImg(javax.microedition.lcdui.game.Sprite pBKImg) {
    if (m_pBKImg != null) {
      m_pBKImg.DelThis();
    }
    m_pBKImg = new base_img(0, 0, 0, pBKImg);
    AddDisObject(m_pBKImg);
  }

  /**
   * Only stores the path; nothing loads until FreshStaticBK runs.
   */
  public void SetBKImg(String path) {
	  bkImgPath=path;
  }

  /**
   * Inserts before the first child with a strictly greater z, so equal z keep insertion order:
   * into z list [0, 2, 2, 5] a new z=2 object goes to index 3.
   */
  public void AddDisObject(base_disobject obj) {
    synchronized (disObjects) {
      obj.m_pView = this;
      for (int i = 0; i < disObjects.size(); i++) {
        if (obj.GetZorder() <
            ( (dismethod) disObjects.elementAt(i)).GetZorder()) {
          disObjects.insertElementAt(obj, i);
          return;
        }
      }
      disObjects.addElement(obj);
    }
  }

  public void AddDisObject(base_dlg dlg) {
    synchronized (disObjects) {
      dlg.m_pView = this;
      for (int i = 0; i < disObjects.size(); i++) {
        if (dlg.GetZorder() <
            ( (dismethod) disObjects.elementAt(i)).GetZorder()) {
          disObjects.insertElementAt(dlg, i);
          return;
        }
      }
      disObjects.addElement(dlg);
    }
  }

  /**
   * Call after changing an object's z; it is removed and re-inserted by the same rule. An object
   * not yet in the list simply gets added.
   */
  public void RefreshZorder(base_disobject obj) {
    synchronized (disObjects) {
      disObjects.removeElement(obj);
      for (int i = 0; i < disObjects.size(); i++) {
        if (obj.GetZorder() <
            ( (dismethod) disObjects.elementAt(i)).GetZorder()) {
          disObjects.insertElementAt(obj, i);
          return;
        }
      }
      disObjects.addElement(obj);
    }
  }

  public void RefreshZorder(base_dlg dlg) {
    synchronized (disObjects) {
      disObjects.removeElement(dlg);
      for (int i = 0; i < disObjects.size(); i++) {
        if (dlg.GetZorder() <
            ( (dismethod) disObjects.elementAt(i)).GetZorder()) {
          disObjects.insertElementAt(dlg, i);
          return;
        }
      }
      disObjects.addElement(dlg);
    }
  }

  /**
   * Same placement as other children, but the first button added while nothing is chosen becomes
   * the choice. The base_view registration happens outside the lock.
   */
  public void AddDisObject(base_imgbtn btn) {
    synchronized (disObjects) {
      btn.m_pView = this;
      int i = 0;
      for (; i < disObjects.size(); i++) {
        if (btn.GetZorder() <
            ( (dismethod) disObjects.elementAt(i)).GetZorder()) {
          break;
        }
      }
      disObjects.insertElementAt(btn, i);
      // The first button added becomes the initial selection, wherever it was inserted.
      if (m_pNowChoice == null) {
        m_pNowChoice = btn;
        m_pNowChoice.Choice(true);
      }
    }
    super.AddDisObject(btn);
  }

  public void AddDisObject(base_textbtn btn) {
    synchronized (disObjects) {
      btn.m_pView = this;
      int i = 0;
      for (; i < disObjects.size(); i++) {
        if (btn.GetZorder() <
            ( (dismethod) disObjects.elementAt(i)).GetZorder()) {
          break;
        }
      }
      disObjects.insertElementAt(btn, i);
      if (m_pNowChoice == null) {
        m_pNowChoice = btn;
        m_pNowChoice.Choice(true);
      }
    }
    super.AddDisObject(btn);
  }

  /**
   * Only flags the object and delegates to base_view; it leaves disObjects during the purge at the
   * end of the next Draw.
   */
  public void RemoveDisObject(base_disobject obj) {
    obj.m_bRemove = true;
    super.RemoveDisObject(obj);
  }

  public void RemoveDisObject(base_dlg dlg) {
    dlg.m_bRemove = true;
    super.RemoveDisObject(dlg);
  }

  public void SetBKColor(int color) {
    useBKColor = true;
    bkColor = color;
  }

  public void SetBKColor() {
    useBKColor = false;
  }

  
  /**
   * An image loaded from a path is immutable in MIDP, and getGraphics throws on it. Its pixels are
   * therefore copied into a mutable image of the same size that children can draw onto. A load
   * failure is only logged.
   */
  public void FreshStaticBK(){
	  if(bkImgPath!=null&&bkImgPath.length()>0){
		  try{
			  javax.microedition.lcdui.Image pTmpImg =javax.microedition.lcdui.Image.createImage(bkImgPath) ;
			  m_pStaticBKImg =javax.microedition.lcdui.Image.createImage(pTmpImg.getWidth(),pTmpImg.getHeight()) ;
			  m_pGraphics=m_pStaticBKImg.getGraphics() ;
			  m_pGraphics.drawImage(pTmpImg, 0,0, 0);  
		  }catch (Exception e){
			  System.out.println("静态对话框背景图加载失败！") ;
		  }
	  }else{
	   // Without a path, a blank mutable image the size of the dialog rectangle is made instead.
	   m_pStaticBKImg = javax.microedition.lcdui.Image.createImage(m_pRect.right-m_pRect.left,
				 m_pRect.bottom-m_pRect.top) ;
			 m_pGraphics=m_pStaticBKImg.getGraphics() ;
		  
	  }
  
  }
  
  /**
   * Uses the same visibility filters as Draw. Calling ForceDrawTime here also uses up a frame of
   * any countdown in a child's m_nForceDraw.
   */
  public void  DrawStaticObj(){
	  for(int i=0;i<disObjects.size();i++){
		   dismethod item = (dismethod)disObjects.elementAt(i);
		    if (item.IsDel() == false && item.IsShow() && (item.ForceDrawTime() || forceDrawAll) && item.IsStatic()) {
		    	item.DrawStatic(m_pGraphics) ;
		    }
	  }
	  
  }
  public void Draw(javax.microedition.lcdui.Graphics g) {
    int i = 0;
    dismethod item;
    // Offsets from the parent view, so the dialog's rectangle is in its parent's coordinates; a
    // top-level dialog uses 0, 0.
    int viewX = 0, viewY = 0;
    if (m_pView != null) {
      viewX = m_pView.GetDisViewX(0);
      viewY = m_pView.GetDisViewY(0);
    }
    g.setClip(m_pRect.left + viewX, m_pRect.top + viewY,
              m_pRect.right - m_pRect.left, m_pRect.bottom - m_pRect.top);
    if (useBKColor) {
      // The current colour is saved and restored, so the fill does not change the colour children
      // draw with.
      int nColTmp = g.getColor();
      g.setColor(bkColor);
      g.fillRect(m_pRect.left + viewX, m_pRect.top + viewY,
                 m_pRect.right - m_pRect.left, m_pRect.bottom - m_pRect.top);
      g.setColor(nColTmp);
    }
    // Forced mode falls back to the full draw while the forced object is hidden or deleted, or for
    // the single frame after ForceDarwAll.
    if (m_pForceDraw == null || forceDrawAll || !m_pForceDraw.IsShow() ||
        m_pForceDraw.IsDel()) {
      boolean prevIsDlg = false;
      if(m_pStaticBKImg!=null){
    	  g.drawImage(m_pStaticBKImg, m_pRect.left + viewX,
    		          m_pRect.top + viewY, 0);
      }
      
      for (i = 0; i < disObjects.size(); i++) {
        item = (dismethod) disObjects.elementAt(i);
        if (item.IsDel() == false && item.IsShow() &&
            (item.ForceDrawTime() || forceDrawAll)) {
          // A child dialog's Draw sets its own clip, so the clip is restored before the next
          // non-dialog child draws.
          if (item.IsDlg() == false && prevIsDlg) {
            g.setClip(m_pRect.left + viewX, m_pRect.top + viewY,
                      m_pRect.right - m_pRect.left, m_pRect.bottom - m_pRect.top);
          }
          prevIsDlg = item.IsDlg();
          item.Draw(g);
        }
      }
    }
    else {
      m_pForceDraw.Draw(g);
    }
    // Walks backwards, so removing an element does not shift the ones still to visit. A purged
    // forced object is cleared so later frames draw normally.
    for (i = disObjects.size() - 1; i >= 0; i--) {
      item = (dismethod) disObjects.elementAt(i);
      if (item.IsDel()) {
        disObjects.removeElementAt(i);
        if (item == m_pForceDraw) {
          m_pForceDraw = null;
        }
        item.OnDestroy();
      }
    }
    forceDrawAll = false;
    OnFrame();
  };

  public void OnFrame() {
  }

  /**
   * Children are only flagged with DelThis. Removing them from the list right away means OnDestroy
   * is never called on them here. The choice and queue positions are cleared with the queues, so
   * the first button added afterwards becomes the choice.
   */
  public void DelAllSub() {
    m_szLRBtnQueue = new btnmethod[0];
    m_szUDBtnQueue = new btnmethod[0];
    m_pNowChoice = null;
    lrIndex = 0;
    udIndex = 0;
    // The static background is dropped too, so no cached image is drawn until FreshStaticBK runs
    // again.
    bkImgPath=null ;
    m_pStaticBKImg=null ;
    if (disObjects.isEmpty()) {
      return;
    }
    for (int i = 0; i < disObjects.size(); i++) {
      ( (dismethod) disObjects.elementAt(i)).DelThis();
    }
    disObjects.removeAllElements();
  }

  public boolean KeyPressed(int key) {
    dismethod item;
    int idx,
        start;
    boolean changed = false;
    // Children are asked from the end of the list, highest z first, and the first that returns
    // true consumes the key.
    for (int k = disObjects.size() - 1; k >= 0; k--) {
      item = (dismethod) disObjects.elementAt(k);
      if (item.IsShow() && item.IsDel() == false &&
          item.KeyPressed(key)) {
        return true;
      }
    }
    keySwitch:
    switch (key) {
      // Key -5 clicks the current choice through the one-argument OnBtnClick; other unhandled keys
      // use the two-argument form.
      case -5:
        return m_pNowChoice == null ? OnOtherKey(key) : OnBtnClick(m_pNowChoice.GetIndex());
      case -4:
        // Candidates must lie strictly to the right (blockX > 0); the smallest vertical gap wins
        // and horizontal distance breaks ties. With the choice at (10,50), A at (40,50) has gap 0
        // and beats B at (20,60), which has gap 10, even though B is nearer in x.
        if (m_szAutoBtnQueue != null && m_pNowChoice != null) { //智能寻找
          int minBlockX = 0x00ffffff;
          int minBlockY = 0x00ffffff;
          int idIndex = -1;
          int blockX, blockY;
          for (idx = 0; idx < m_szAutoBtnQueue.length; idx++) {
            if (m_szAutoBtnQueue[idx].IsDel() == false &&
                m_szAutoBtnQueue[idx].
                IsShow() &&
                m_szAutoBtnQueue[idx] != m_pNowChoice) {
              //偏向于同一行
              blockX = m_szAutoBtnQueue[idx].GetX() - m_pNowChoice.GetX();
              blockY = Math.abs(m_szAutoBtnQueue[idx].GetY() -
                                m_pNowChoice.GetY());
              if (blockY == minBlockY) {
                if (blockX < minBlockX && blockX > 0) {
                  minBlockX = blockX;
                  idIndex = idx;
                }
              }
              else if (blockY < minBlockY && blockX > 0) {
                minBlockY = blockY;
                idIndex = idx;
                minBlockX = blockX;
              }
            }
          }
          // With no candidate the choice stays, yet the break still returns true.
          if (idIndex > -1) {
            m_pNowChoice.Choice(false);
            changed = true;
            m_pNowChoice = m_szAutoBtnQueue[idIndex];
          }
          break;
        }

        // With an empty queue the key goes to the choice as a click, or to OnOtherKey when nothing
        // is chosen.
        if (m_szLRBtnQueue.length == 0) {
          return m_pNowChoice == null ? OnOtherKey(key) : OnBtnClick(m_pNowChoice.GetIndex(),
              key);
        }
        // Moves to the next queue slot, wrapping: length 3 with the choice at 2 gives 0. If the
        // choice is not in the queue, the search starts at the last slot.
        idx = findLRIndex();
        if (idx == -1) {
          idx = m_szLRBtnQueue.length - 1;
        }
        else {
          idx = (idx + 1) % m_szLRBtnQueue.length;
        }
        start = idx;
        // Hidden or deleted buttons are skipped; if every slot fails, the key is passed to
        // OnOtherKey.
        do {
          if (m_szLRBtnQueue[idx].IsDel() == false &&
              m_szLRBtnQueue[idx].IsShow()) {
            if (m_pNowChoice != null) m_pNowChoice.Choice(false);
            changed = true;
            m_pNowChoice = m_szLRBtnQueue[idx];
            lrIndex = idx;
            break keySwitch;
          }
          idx = (idx + 1) % m_szLRBtnQueue.length;
        }
        while (start != idx);

        return OnOtherKey(key);
      case -3:
        // Mirror of -4 leftwards: candidates need a smaller X, and the current choice is excluded
        // by blockX > 0.
        if (m_szAutoBtnQueue != null && m_pNowChoice != null) { //智能寻找
          int minBlockX = 0x00ffffff;
          int minBlockY = 0x00ffffff;
          int idIndex = -1;
          int blockX, blockY;
          for (idx = 0; idx < m_szAutoBtnQueue.length; idx++) {
            if (m_szAutoBtnQueue[idx].IsDel() == false &&
                m_szAutoBtnQueue[idx].IsShow()) {
              //偏向于同一行
              blockX = m_pNowChoice.GetX() - m_szAutoBtnQueue[idx].GetX();
              blockY = Math.abs(m_szAutoBtnQueue[idx].GetY() -
                                m_pNowChoice.GetY());
              if (blockY == minBlockY) {
                if (blockX < minBlockX && blockX > 0) {
                  minBlockX = blockX;
                  idIndex = idx;
                }
              }
              else if (blockY < minBlockY && blockX > 0) {
                minBlockY = blockY;
                idIndex = idx;
                minBlockX = blockX;
              }
            }
          }
          if (idIndex > -1) {
            m_pNowChoice.Choice(false);
            changed = true;
            m_pNowChoice = m_szAutoBtnQueue[idIndex];
          }
          break;
        }

        if (m_szLRBtnQueue.length == 0) {
          return m_pNowChoice == null ? OnOtherKey(key) : OnBtnClick(m_pNowChoice.GetIndex(),
              key);
        }
        idx = findLRIndex();
        if (idx == -1) {
          idx = 0;
        }
        else {
          // Steps back one slot with wrap: length 3 from index 0 gives (0 + 3 - 1) % 3 = 2. Adding
          // the length keeps the value non-negative. A choice not in the queue starts the search
          // at 0.
          idx = (idx + m_szLRBtnQueue.length - 1) % m_szLRBtnQueue.length;
        }
        start = idx;
        do {
          if (m_szLRBtnQueue[idx].IsDel() == false &&
              m_szLRBtnQueue[idx].IsShow()) {
            if (m_pNowChoice != null) m_pNowChoice.Choice(false);
            changed = true;
            m_pNowChoice = m_szLRBtnQueue[idx];
            lrIndex = idx;
            break keySwitch;
          }
          idx = (idx + m_szLRBtnQueue.length - 1) % m_szLRBtnQueue.length;
        }
        while (start != idx);

        return OnOtherKey(key);
      case -2:
        // Vertical variant: the candidate must be strictly below (blockY > 0); the smallest
        // horizontal gap wins and vertical distance breaks ties.
        if (m_szAutoBtnQueue != null && m_pNowChoice != null) { //智能寻找
          int minBlockX = 0x00ffffff;
          int minBlockY = 0x00ffffff;
          int idIndex = -1;
          int blockX, blockY;
          for (idx = 0; idx < m_szAutoBtnQueue.length; idx++) {
            if (m_szAutoBtnQueue[idx].IsDel() == false &&
                m_szAutoBtnQueue[idx].IsShow()) {
              //偏向于竖向
              blockX = Math.abs(m_pNowChoice.GetX() -
                                m_szAutoBtnQueue[idx].GetX());
              blockY = m_szAutoBtnQueue[idx].GetY() - m_pNowChoice.GetY();
              if (blockX == minBlockX) {
                if (blockY < minBlockY && blockY > 0) {
                  minBlockY = blockY;
                  idIndex = idx;
                }
              }
              else if (blockX < minBlockX &&
                       blockY > 0) {
                minBlockX = blockX;
                idIndex = idx;
                minBlockY = blockY;
              }
            }
          }
          if (idIndex > -1) {
            m_pNowChoice.Choice(false);
            changed = true;
            m_pNowChoice = m_szAutoBtnQueue[idIndex];
          }
          break;
        }

        if (m_szUDBtnQueue.length == 0) {
          return m_pNowChoice == null ? OnOtherKey(key) : OnBtnClick(m_pNowChoice.GetIndex(),
              key);
        }
        idx = findUDIndex();
        if (idx == -1) {
          idx = m_szUDBtnQueue.length - 1;
        }
        else {
          idx = (idx + 1) % m_szUDBtnQueue.length;
        }
        start = idx;
        do {
          if (m_szUDBtnQueue[idx].IsDel() == false &&
              m_szUDBtnQueue[idx].IsShow()) {
            if (m_pNowChoice != null) m_pNowChoice.Choice(false);
            changed = true;
            m_pNowChoice = m_szUDBtnQueue[idx];
            udIndex = idx;
            break keySwitch;
          }
          idx = (idx + 1) % m_szUDBtnQueue.length;
        }
        while (start != idx);

        return OnOtherKey(key);
      case -1:
        // Same as -2 but the candidate must be strictly above.
        if (m_szAutoBtnQueue != null && m_pNowChoice != null) { //智能寻找
          int minBlockX = 0x00ffffff;
          int minBlockY = 0x00ffffff;
          int idIndex = -1;
          int blockX, blockY;
          for (idx = 0; idx < m_szAutoBtnQueue.length; idx++) {
            if (m_szAutoBtnQueue[idx].IsDel() == false &&
                m_szAutoBtnQueue[idx].IsShow()) {
              //偏向于竖向
              blockX = Math.abs(m_pNowChoice.GetX() -
                                m_szAutoBtnQueue[idx].GetX());
              blockY = m_pNowChoice.GetY() - m_szAutoBtnQueue[idx].GetY();
              if (blockX == minBlockX) {
                if (blockY < minBlockY && blockY > 0) {
                  minBlockY = blockY;
                  idIndex = idx;
                }
              }
              else if (blockX < minBlockX &&
                       blockY > 0) {
                minBlockX = blockX;
                idIndex = idx;
                minBlockY = blockY;
              }
            }
          }
          if (idIndex > -1) {
            m_pNowChoice.Choice(false);
            changed = true;
            m_pNowChoice = m_szAutoBtnQueue[idIndex];
          }
          break;
        }

        if (m_szUDBtnQueue.length == 0) {
          return m_pNowChoice == null ? OnOtherKey(key) : OnBtnClick(m_pNowChoice.GetIndex(),
              key);
        }
        idx = findUDIndex();
        if (idx == -1) {
          idx = 0;
        }
        else {
          idx = (idx + m_szUDBtnQueue.length - 1) % m_szUDBtnQueue.length;
        }
        start = idx;
        do {
          if (m_szUDBtnQueue[idx].IsDel() == false &&
              m_szUDBtnQueue[idx].IsShow()) {
            if (m_pNowChoice != null) m_pNowChoice.Choice(false);
            changed = true;
            m_pNowChoice = m_szUDBtnQueue[idx];
            udIndex = idx;
            break keySwitch;
          }
          idx = (idx + m_szUDBtnQueue.length - 1) % m_szUDBtnQueue.length;
        }
        while (start != idx);

        return OnOtherKey(key);
      default:
        return m_pNowChoice == null ? OnOtherKey(key) : OnBtnClick(m_pNowChoice.GetIndex(),
            key);
    }
    // Reached only after a break. Choice(true) is reasserted even when nothing moved, OnBtnChoice
    // fires only on a real change, and the key counts as handled.
    if (m_pNowChoice != null) {
      m_pNowChoice.Choice(true);
      if (changed) {
        OnBtnChoice(m_pNowChoice.GetIndex());
      }
    }
    return true;
  }

  /**
   * Overridable hooks; the defaults do nothing and report the key as not handled.
   */
  protected void OnBtnChoice(int btnIndex) {}

  protected boolean OnOtherKey(int key) {
    return false;
  }

  protected boolean OnBtnClick(int btnIndex) {
    return false;
  }

  protected boolean OnBtnClick(int btnIndex, int key) {
    return false;
  }

  private int findLRIndex() {
    // The search begins at the last known position, lrIndex, because that is usually where the
    // choice already sits, or at 0 when a shorter queue has replaced the one it was in. It wraps
    // once around the queue. The queue must not be empty, or the modulo divides by zero.
    if (lrIndex >= m_szLRBtnQueue.length) lrIndex = 0;
    int lrTmpIndex = lrIndex;
    do {
      if (m_szLRBtnQueue[lrTmpIndex] == m_pNowChoice ) {
        return lrTmpIndex;
      }
      lrTmpIndex = (lrTmpIndex + 1) % m_szLRBtnQueue.length;
    }
    while (lrTmpIndex != lrIndex);
    return -1;
  }

  /**
   * Same wrapped search as findLRIndex over the up/down queue, starting at udIndex.
   */
  private int findUDIndex() {
    if (udIndex >= m_szUDBtnQueue.length) udIndex = 0;
    int udTmpIndex = udIndex;
    do {
      if (m_szUDBtnQueue[udTmpIndex] == m_pNowChoice) {
        return udTmpIndex;
      }
      udTmpIndex = (udTmpIndex + 1) % m_szUDBtnQueue.length;
    }
    while (udTmpIndex != udIndex);
    return -1;
  }

  public int GetZorder() {
    return m_nZ;
  }

  public void SetZorder(int nZ) {
    m_nZ = nZ;
  }

  /**
   * Set by DelThis or by the parent's RemoveDisObject; the parent's Draw then drops this dialog
   * and calls OnDestroy.
   */
  public boolean IsDel() {
    return m_bRemove;
  }

  public void DelThis() {
    m_bRemove = true;
  }

  public base_view GetView() {
    return m_pView;
  }

  /**
   * 是否是可显示的
   * @return boolean
   */
  public boolean IsShow() {
    return m_bShow;
  }

  /**
   * 是否可强制重绘
   * 如果不是，则跳过gui层，frame仍然执行
   * @return boolean 当前帧是否重绘
   */
  public boolean ForceDrawTime() {
    // With m_nForceDraw = 2 the next calls return true, true, then false from then on; each true
    // return in the countdown lowers the counter.
    switch (m_nForceDraw) {
      case -1:
        return true;

      case 0:
        return false;

      default:
        m_nForceDraw--;
        return true;
    }
  }

  /**
   * 将该对象删除时要做的工作
   * 如删除子项
   */
  public void OnDestroy() {

  }

  public boolean IsStatic() {
    return m_bStatic;
  }

  public void DrawStatic(javax.microedition.lcdui.Graphics g) {
	  
  }

  /**
   * The parent's Draw uses this to know a clip has to be restored after this child.
   */
  public boolean  IsDlg() {
	  return true;
  }
  
  public boolean IsFrame() {
	  return m_bAlwaysFrame;
  }
}
