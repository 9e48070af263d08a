package base;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Базовый класс для отрисовки. На базе данного класса можно создавать все виды отрисовки по контексту.
 */
public class base_draw extends base_disobject{

    /**
     * Набор графических объектов.
     */
    private Vector m_vObjects;
    /**
     * The vector starts with capacity 0 and grows by one slot for each added element, so memory is
     * kept to the element count at the cost of a reallocation on every add.
     */
    public base_draw(int x,int y)
    {
        m_nX=x;m_nY=y;
        m_vObjects=new Vector(0,1);
    }
    public base_draw(int x,int y,int z)
    {
        m_nX=x;m_nY=y;m_nZ=z;
        m_vObjects=new Vector(0,1);
    }
    /**
     * Добавление объекта отрисовки линии.
     * @param nX1
     * @param nY1
     * @param nX2
     * @param nY2
     * @return
     */
    public base_drawobject AddLine(int nX1,int nY1,int nX2,int nY2)
    {
        return AddLine(nX1,nY1,nX2,nY2,0) ;
    }
    /**
     * Добавление объекта отрисовки линии.
     * @param nX1
     * @param nY1
     * @param nX2
     * @param nY2
     * @param nColor
     * @return
     */
    public base_drawobject AddLine(int nX1,int nY1,int nX2,int nY2,int nColor)
    {
        base_drawobject ot=new base_drawobject(nX1,nY1,nX2,nY2,nColor);
        this.AddObject(ot);
        return ot;
    }

    /**
     * Добавление объекта отрисовки точки.
     * @param nX
     * @param nY
     * @return
     */
    public base_drawobject AddPoint(int nX,int nY)
    {
        return AddPoint(nX,nY,0) ;
    }
    /**
     * Добавление объекта отрисовки точки.
     * @param nX
     * @param nY
     * @param nColor
     * @return
     */
    public base_drawobject AddPoint(int nX,int nY,int nColor)
    {
        base_drawobject ot=new base_drawobject(nX,nY,nColor);
        this.AddObject(ot);
        return ot;
    }
    /**
     * Добавление объекта отрисовки окружности.
     * @param nX
     * @param nY
     * @param nWidth
     * @param nHeight
     * @param nStart
     * @param nEnd
     * @param bFill
     * @return
     */
    public base_drawobject AddCircle(int nX,int nY,int nWidth,int nHeight,int nStart,int nEnd,boolean bFill)
    {
        return AddCircle(nX,nY,nWidth,nHeight,nStart,nEnd,bFill,0) ;
    }
    /**
     * Добавление объекта отрисовки окружности.
     * @param nX
     * @param nY
     * @param nWidth
     * @param nHeight
     * @param nStart
     * @param nEnd
     * @param bFill
     * @param nColor
     * @return
     */
    public base_drawobject AddCircle(int nX,int nY,int nWidth,int nHeight,int nStart,int nEnd,boolean bFill,int nColor)
    {
        base_drawobject ot=new base_drawobject(nX,nY,nWidth,nHeight,nStart,nEnd,bFill,nColor);
        this.AddObject(ot);
        return ot;
    }
    /**
     * Добавление объекта отрисовки прямоугольника.
     * @param nX
     * @param nY
     * @param nWidth
     * @param nHeight
     * @param bFill
     * @return
     */
    public base_drawobject AddRect(int nX,int nY,int nWidth,int nHeight,boolean bFill)
    {
        return AddRect(nX,nY,nWidth,nHeight,bFill,0) ;
    }
    /**
     * Добавление объекта отрисовки прямоугольника.
     * @param nX
     * @param nY
     * @param nWidth
     * @param nHeight
     * @param bFill
     * @param nColor
     * @return
     */
    public base_drawobject AddRect(int nX,int nY,int nWidth,int nHeight,boolean bFill,int nColor)
    {
        base_drawobject ot=new base_drawobject(nX,nY,nWidth,nHeight,bFill,nColor);
        this.AddObject(ot);
        return ot;
    }
    /**
     * Добавление произвольного объекта отрисовки на поверхность.
     * @param ot
     */
    public void AddObject(base_drawobject ot)
    {
        // The list is locked here, in RemoveObject and in Draw, so adding an element from another
        // thread cannot change the size while Draw is walking over it.
        synchronized (m_vObjects)
        {
            m_vObjects.addElement(ot);
        }
    }
    /**
     * Удаление объекта отрисовки.
     * @param ot
     */
    public void RemoveObject(Object ot)
    {
        synchronized(m_vObjects)
        {
            m_vObjects.removeElement(ot);
        }
    }
    public void Draw(Graphics g)
    {
        synchronized(m_vObjects) 
        {
			// The caller's colour is saved and then restored after the loop, because every element
			// changes the Graphics colour. Without the restore, the next object drawn with this
			// Graphics would inherit the last element's colour.
			int nTmpCol=g.getColor();
        	// With no view set, element coordinates are simply offset by this object's position.
        	// With a view, the offset point is also passed through the view's mapping.
        	if (this.m_pView==null)
        	{
        		// An element with any type other than 1 to 4 draws nothing, but it still changes
        		// the current colour until the restore after the loop.
        		for (int i = 0; i < m_vObjects.size(); i++) 
            	{
									base_drawobject obj = (base_drawobject) m_vObjects.elementAt(i);
									g.setColor(obj.m_nColor);
									switch (obj.m_nDrawType) {
											case 1:
                                                                                            // Type 1 is a line: the params hold the two end
                                                                                            // points, and both are shifted by the owner's
                                                                                            // position.
                                                                                            g.drawLine(obj.m_nParam[0]+m_nX,obj.m_nParam[1]+m_nY,obj.m_nParam[2]+m_nX,obj.m_nParam[3]+m_nY);
                                                                                            break;
											case 2:
                                                                                                // Type 2 is a point, drawn as a line whose start and
                                                                                                // end are the same, since Graphics has no
                                                                                                // single-pixel call.
                                                                                                g.drawLine(obj.m_nParam[0]+m_nX, obj.m_nParam[1]+m_nY, obj.m_nParam[0]+m_nX, obj.m_nParam[1]+m_nY);break;
                                            case 3:
                                                                                                // Type 3 is an arc or ellipse: params 2 and 3 are
                                                                                                // the bounding width and height, and params 4 and 5
                                                                                                // are the start angle and arc angle in degrees,
                                                                                                // passed through unchanged. For example, 0 and 360
                                                                                                // gives a whole ellipse.
                                                                                                if (obj.m_bFill)
                                                                                                    g.fillArc(obj.m_nParam[0]+m_nX, obj.m_nParam[1]+m_nY, obj.m_nParam[2], obj.m_nParam[3], obj.m_nParam[4], obj.m_nParam[5]);

                                                                                                else
                                                                                                    g.drawArc(obj.m_nParam[0]+m_nX, obj.m_nParam[1]+m_nY, obj.m_nParam[2], obj.m_nParam[3], obj.m_nParam[4], obj.m_nParam[5]);break;
                                            // Type 4 is a rectangle. Width and height are not
                                            // offset by the position, only the corner is.
                                            case 4: if (obj.m_bFill)
                                                                                                    g.fillRect(obj.m_nParam[0]+m_nX, obj.m_nParam[1]+m_nY, obj.m_nParam[2], obj.m_nParam[3]);
                                                    else
                                                                                                        g.drawRect(obj.m_nParam[0]+m_nX, obj.m_nParam[1]+m_nY, obj.m_nParam[2], obj.m_nParam[3]);break;
									}
            	}
        	}
        	else
        	{
        		for(int i=0;i<this.m_vObjects.size();i++)
        		{
        			base_drawobject obj=(base_drawobject)m_vObjects.elementAt(i);
        			g.setColor(obj.m_nColor);
        			switch(obj.m_nDrawType)
        			{
                                        case 1:
                                            g.drawLine(m_pView.GetDisViewX(obj.m_nParam[0]+m_nX),m_pView.GetDisViewY(obj.m_nParam[1]+m_nY),m_pView.GetDisViewX(obj.m_nParam[2]+m_nX),m_pView.GetDisViewY(obj.m_nParam[3]+m_nY));break;
                                        case 2:
                                            g.drawLine(m_pView.GetDisViewX(obj.m_nParam[0]+m_nX),m_pView.GetDisViewY(obj.m_nParam[1]+m_nY),m_pView.GetDisViewX(obj.m_nParam[0]+m_nX),m_pView.GetDisViewY(obj.m_nParam[1]+m_nY));break;
                                        case 3:
                                            // Only the corner is mapped through the view; width,
                                            // height and the angles are sizes and pass unchanged.
                                            if (obj.m_bFill)
                                                g.fillArc(m_pView.GetDisViewX(obj.m_nParam[0]+m_nX), m_pView.GetDisViewY(obj.m_nParam[1]+m_nY), obj.m_nParam[2], obj.m_nParam[3], obj.m_nParam[4], obj.m_nParam[5]);
                                            else
                                                g.drawArc(m_pView.GetDisViewX(obj.m_nParam[0]+m_nX), m_pView.GetDisViewY(obj.m_nParam[1]+m_nY), obj.m_nParam[2], obj.m_nParam[3], obj.m_nParam[4], obj.m_nParam[5]);break;
                                        case 4:
                                            if (obj.m_bFill)
                                                g.fillRect(m_pView.GetDisViewX(obj.m_nParam[0]+m_nX), m_pView.GetDisViewY(obj.m_nParam[1]+m_nY), obj.m_nParam[2],obj.m_nParam[3]);
                                            else
                                                g.drawRect(m_pView.GetDisViewX(obj.m_nParam[0]+m_nX), m_pView.GetDisViewY(obj.m_nParam[1]+m_nY), obj.m_nParam[2],obj.m_nParam[3]);break;
        			}
        		}
        	}
			g.setColor(nTmpCol);
		}
    }
}
