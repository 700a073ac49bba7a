package dw.design.KitchenCabinetsGalleryIdeas;

/**
 * One gallery of the home screen: its id, the asset name of its image, its title and its asset folder.
 */
public class CatItem {

	/**
	 * Home_Activity's getItemId returns this Id, and GetbyId looks the gallery up by it.
	 */
	int Id;
	String image;
	String title;
	String folder;

	public CatItem(int Id, String image, String title, String folder) {
		this.Id = Id;
		this.image = image;
		this.title = title;
		this.folder = folder;
	}
}
