/*
 * Holds one image name string, set by the constructor or setimg and read back through getimg.
 */
package dw.design.KitchenCabinetsGalleryIdeas;

public class List_Item  {

	
	String img;

	

	
    public List_Item(String img) {
		
		this.img = img;
		
	}

	
	
	
    public List_Item() {
 
    }


	

	public String getimg() {
		return img;
	}

	public void setimg(String img) {
		this.img = img;
	}
	
	
}
