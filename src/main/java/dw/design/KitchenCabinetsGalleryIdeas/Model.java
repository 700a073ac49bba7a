/*
 * Keeps one shared static list of four CatItem entries. LoadModel must run before GetbyId, because
 * GetbyId scans Items in order and returns the first entry whose Id matches, or null when none
 * does.
 */
package dw.design.KitchenCabinetsGalleryIdeas;

import java.util.ArrayList;

public class Model {

	public static ArrayList<CatItem> Items;

	public static void LoadModel()
    {
		// Each call builds a fresh list, so calling LoadModel twice leaves four entries rather
		// than eight.
		Items = new ArrayList<CatItem>();
		Items.add(new CatItem(1, "gambar_1.jpg","GALLERY 1","Gallery1"));
		Items.add(new CatItem(2, "gambar_2.jpg","GALLERY 2","Gallery2"));
		Items.add(new CatItem(3, "gambar_3.jpg","GALLERY 3","Gallery3"));
		Items.add(new CatItem(4, "gambar_4.jpg","GALLERY 4","Gallery4"));
    
	}
	
	
	
	public static CatItem GetbyId(int Id){

		for (CatItem item : Items) {
			if(item.Id == Id){
				return item;
			}
		}
		return null;
	}

}
