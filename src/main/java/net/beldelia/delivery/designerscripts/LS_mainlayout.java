package net.beldelia.delivery.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_mainlayout {

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("panelheader").vw.setTop((int)(0));
views.get("panelheader").vw.setLeft((int)(0));
views.get("panelheader").vw.setWidth((int)((1d)*width));
views.get("panelheader").vw.setHeight((int)(50d*scale));
views.get("labelheader").vw.setTop((int)(0));
views.get("labelheader").vw.setLeft((int)(0));
views.get("labelheader").vw.setWidth((int)(views.get("panelheader").vw.getWidth()));
views.get("labelheader").vw.setHeight((int)(views.get("panelheader").vw.getHeight()));
views.get("labelexit").vw.setLeft((int)(5d*scale));
views.get("labelexit").vw.setTop((int)(7d*scale));
views.get("labelexit").vw.setHeight((int)(views.get("panelheader").vw.getHeight()-(15d*scale)));
// Width comes from the header height rather than its width, which makes the label a square whose
// side is the header height minus 15*scale.
views.get("labelexit").vw.setWidth((int)(views.get("panelheader").vw.getHeight()-(15d*scale)));
views.get("ahviewpager1").vw.setLeft((int)(0));
views.get("ahviewpager1").vw.setTop((int)(views.get("panelheader").vw.getHeight()));
views.get("ahviewpager1").vw.setWidth((int)((1d)*width));
// The pager fills the space under the header less 56*scale. With height 1280 and scale 2, that is
// 1280 - 112 - 100 = 1068.
views.get("ahviewpager1").vw.setHeight((int)((1d)*height-(56d*scale)-views.get("panelheader").vw.getHeight()));
views.get("labesearch").vw.setTop((int)(7d*scale));
views.get("labesearch").vw.setHeight((int)(views.get("panelheader").vw.getHeight()-(15d*scale)));
views.get("labesearch").vw.setWidth((int)(views.get("panelheader").vw.getHeight()-(15d*scale)));
// Left uses this label's height, which equals its width, and leaves a 5*scale margin at the right
// edge, so height must be set before this line.
views.get("labesearch").vw.setLeft((int)((1d)*width-views.get("labesearch").vw.getHeight()-(5d*scale)));
views.get("labelupdate").vw.setTop((int)(views.get("labesearch").vw.getTop()));
views.get("labelupdate").vw.setHeight((int)(views.get("labesearch").vw.getHeight()));
views.get("labelupdate").vw.setWidth((int)(views.get("labesearch").vw.getWidth()));
// Placed one icon width plus 5*scale to the left of the search label, after its own width has been
// set.
views.get("labelupdate").vw.setLeft((int)(views.get("labesearch").vw.getLeft()-views.get("labelupdate").vw.getWidth()-(5d*scale)));
}
}
