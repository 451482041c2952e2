// Stand-in for the chat library's ImageUploadResult, which no registry serves; the app reads only url.
package sdk.chat.core.image;

public class ImageUploadResult {
    public String url;

    public ImageUploadResult(String url) {
        this.url = url;
    }
}
