package com.wellatec.sundarakandatelugu;

/**
 * The gallery's images, shown in this order by Photogallery and Second.
 */
public class Global {

	static int[] lrg_image = {R.drawable.lrg_img1, R.drawable.lrg_img2, R.drawable.lrg_img3,
			R.drawable.lrg_img4, R.drawable.lrg_img5, R.drawable.lrg_img6, R.drawable.lrg_img7,
			R.drawable.lrg_img8, R.drawable.lrg_img9, R.drawable.lrg_img10};
}
