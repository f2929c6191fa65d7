package net.beldelia.delivery.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_proflielayout {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// scaleAll runs before the explicit settings, so the values written below replace the scaled ones
// for these four labels.
LayoutBuilder.scaleAll(views);
views.get("labelname").vw.setLeft((int)(20d*scale));
views.get("labelname").vw.setTop((int)(10d*scale));
views.get("labelname").vw.setWidth((int)((1d)*width-(40d*scale)));
views.get("labelname").vw.setHeight((int)(50d*scale));
views.get("labelregister").vw.setTop((int)(views.get("labelname").vw.getTop()+views.get("labelname").vw.getHeight()+10d*scale));
views.get("labelregister").vw.setLeft((int)(views.get("labelname").vw.getLeft()));
views.get("labelregister").vw.setWidth((int)(views.get("labelname").vw.getWidth()));
views.get("labelregister").vw.setHeight((int)(views.get("labelname").vw.getHeight()));
// Each top is the previous label's top plus its height plus 10*scale. With scale 2, the tops are
// 20, 140, 260 and 380.
views.get("labelmojodi").vw.setTop((int)(views.get("labelregister").vw.getTop()+views.get("labelregister").vw.getHeight()+10d*scale));
views.get("labelmojodi").vw.setLeft((int)(views.get("labelname").vw.getLeft()));
views.get("labelmojodi").vw.setWidth((int)(views.get("labelname").vw.getWidth()));
views.get("labelmojodi").vw.setHeight((int)(views.get("labelname").vw.getHeight()));
views.get("labelstatus").vw.setTop((int)(views.get("labelmojodi").vw.getTop()+views.get("labelmojodi").vw.getHeight()+10d*scale));
views.get("labelstatus").vw.setLeft((int)(views.get("labelname").vw.getLeft()));
views.get("labelstatus").vw.setWidth((int)(views.get("labelname").vw.getWidth()));
views.get("labelstatus").vw.setHeight((int)(views.get("labelname").vw.getHeight()));
}
}
