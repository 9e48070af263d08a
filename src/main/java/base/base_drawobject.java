package base;

/**
 * Базовый объект для рисования.
 */
public class base_drawobject {
     /**
     * Тип отрисовки объекта.
     */
    int m_nDrawType;
    /**
     * Параметры отрисовки объекта.
     */
    int[] m_nParam=new int[6];
    /**
     * Флаг заполнения областей.
     */
    public boolean m_bFill;
    /**
     * Условный цвет объекта.
     */
    public int m_nColor;
    /**
     * Установка позиции объекта.
     * @param nX
     * @param nY
     */
    public void SetPos(int nX,int nY)
    {
        // This moves the first point, which is the anchor. A line's second end point moves by the
        // same amount, so the line moves as a whole; for the other types params 2 and 3 are sizes.
        if(m_nDrawType==1)
        {
            m_nParam[2]+=nX-m_nParam[0];
            m_nParam[3]+=nY-m_nParam[1];
        }
        m_nParam[0]=nX;
        m_nParam[1]=nY;
    }

    /**
     * The type code set by each constructor picks the branch in base_draw.Draw: 1 for a line, 2
     * for a point, 3 for an arc, 4 for a rectangle.
     */
    public base_drawobject(int nX1,int nY1,int nX2,int nY2,int nColor)
    {
        m_nDrawType=1;
        m_nParam[0]=nX1;
        m_nParam[1]=nY1;
        m_nParam[2]=nX2;
        m_nParam[3]=nY2;
        this.m_nColor=nColor;
    }
    /**
     * A point uses only params 0 and 1. The rest stay 0 and m_bFill stays false.
     */
    public base_drawobject(int nX,int nY,int nColor)
    {
        m_nDrawType=2;
        m_nParam[0]=nX;
        m_nParam[1]=nY;
        this.m_nColor=nColor;
    }
    public base_drawobject(int nX,int nY,int nWidth,int nHeight,boolean bFill,int nColor)
    {
        m_nDrawType=4;
        m_nParam[0]=nX;
        m_nParam[1]=nY;
        m_nParam[2]=nWidth;
        m_nParam[3]=nHeight;
        this.m_bFill=bFill;
        this.m_nColor=nColor;
    }
    /**
     * The arguments are stored in the same slot order that fillArc and drawArc take: x, y, width,
     * height, start angle, arc angle.
     */
    public base_drawobject(int nX,int nY,int nWidth,int nHeight,int nStartAngle,int nArcAngle,boolean bFill,int nColor)
    {
        m_nDrawType=3;
        m_nParam[0]=nX;
        m_nParam[1]=nY;
        m_nParam[2]=nWidth;
        m_nParam[3]=nHeight;
        m_nParam[4]=nStartAngle;
        m_nParam[5]=nArcAngle;
        this.m_bFill=bFill;
        this.m_nColor=nColor;
    }
}
