package base;

import javax.microedition.lcdui.Graphics;

/**
 * Показываемый объект. Базовый класс для показываемых объектов, динамических элементов.
 */
public class base_disobject  implements dismethod
{
    /**
     * Координаты показываемого объекта.
     */
    public  int  m_nX,m_nY;
    /**
     * Флаг показа объекта.
     */
    public boolean m_bShow=true;
    /**
     * Виртуальное окружение для расчета текущей отрисовки.
     */
    protected base_view m_pView;
    /**
     * Флаг удаления элемента.
     */
    public boolean m_bRemove=false;
    /**
     * Индекс принудительной отрисовки элемента.
     */
    public int  m_nForceDraw=-1;
    /**
     * Флаг статического расположения элемента.
     */
    public boolean   m_bStatic=false;
    /**
     * Флаг постоянного использования функции OnFrame.
     */
    public boolean   m_bAlwaysFrame=false;
    /**
     * Z-порядок элемента.
     */
    protected int m_nZ;
    /**
     * Установка глобальной позиции элемента.
     * @param nx
     * @param ny
     */
    public void SetPos(int nx,int ny)
    {
    	this.m_nX=nx;this.m_nY=ny;
    }
    
    public void SetZorder(int nZorder)
    {
    	// This only stores the value; nothing here re-sorts any container that holds this object.
    	this.m_nZ=nZorder;
    }
    /**
     * Удаление этого объекта.
     */
    public void DelThis()
    {
    	// This only marks the object. Removing it from any container and calling OnDestroy are
    	// left to whatever code reads IsDel.
    	m_bRemove=true;
    }

    protected void ReFresh() {

    }

    public void Draw(Graphics g)
    {

    }

    /**
     * Флаг удаления объекта.
     * @return
     */
    public boolean IsDel()
    {
    	return m_bRemove;
    }

    public base_view GetView()
    {
    	return m_pView;
    }
    /**
     * Флаг показа объекта.
     * @return
     */
    public boolean IsShow()
    {
    	return m_bShow;
    }
    /**
     * Обработчик нажатия кнопок виртуальной клавиатуры.
     */
    public boolean KeyPressed(int nCode)
    {
    	return false;
    }
    /**
     * Индекс принудительной отрисовки. -1 - отрисовка всегда, 0 - нет отрисовки,
     * положительное значение уменьшается на 1 при каждом вызове.
     * @return
     */
    public boolean ForceDrawTime()
    {
    	// Any value other than -1 or 0 is a countdown: for example, 3 gives three more true
    	// results (3 to 2, 2 to 1, 1 to 0) and every call after that returns false. A negative
    	// value below -1 also falls into the decrement branch, so it keeps returning true and
    	// moves further from zero.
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
     * Обработчик удаления объекта.
     */
    public void OnDestroy()
    {}
    /**
     * Отрисовка объектов с учетом позиции относительно отрисовки.
     */
    public void DrawStatic(Graphics g)
    {
    }
    /**
     * Флаг статического объекта, расположенного относительно родителя.
     * @return
     */
    public boolean IsStatic()
    {
    	return m_bStatic;
    }
    /**
     * Флаг диалогового объекта. Установлен для диалогов.
     * @return
     */
    public boolean IsDlg() { return false; }
    /**
     * Обработчик циклического вызова приложения.
     */
    public void OnFrame()
    {
      
    }
    /**
     * Флаг постоянного использования функции OnFrame.
     * @return
     */
    public boolean IsFrame()
    {
        // OnFrame is asked for every frame only while this flag is set. By default it is false, so
        // only subclasses that set it receive every frame.
        return this.m_bAlwaysFrame;
    }

    public int GetZorder() {
       return this.m_nZ;
    }


}
