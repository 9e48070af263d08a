package base;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class base_dlgTest {
	@BeforeClass public static void setUp(){ base_testdevice.Init(); }

	static class dlg extends base_dlg{
		String m_sLog="";
		dlg(){ super(120,100,1); }
		protected void OnBtnChoice(int i){ m_sLog+="choice"+i+" "; }
		protected boolean OnBtnClick(int i){ m_sLog+="click"+i+" "; return true; }
		protected boolean OnBtnClick(int i,int key){ m_sLog+="click"+i+"/"+key+" "; return true; }
		protected boolean OnOtherKey(int key){ m_sLog+="other"+key+" "; return true; }
	}

	@Test public void firstButtonIsChoiceWhereverInserted(){
		dlg d=new dlg();
		d.AddDisObject(new base_text(0,0,5,"label"));
		base_textbtn a=new base_textbtn(10,10,1,"A",1);
		base_textbtn b=new base_textbtn(50,10,1,"B",2);
		d.AddDisObject(a);
		d.AddDisObject(b);
		d.m_szLRBtnQueue=new btnmethod[]{a,b};
		assertTrue(d.KeyPressed(-4));
		assertEquals("choice2 ", d.m_sLog);
	}
}
