/*
 * Draws bitmaps and drawables into a box on a Canvas, builds new bitmaps (rounded, cropped,
 * scaled, badged, rotated), loads bitmaps from files and turns Uris into file paths. Every box is
 * given as left x and top y plus right w and bottom h, so its size is w - x by h - y. drawDrawable
 * picks drawCentered, drawStretched or drawTiled by mode, and drawTiled falls back to
 * drawStretched. loadRotatedBitmap chains readExifRotation, decodeSampledBitmap and rotateBitmap,
 * while getPathFromUri hands off to getPathFromDocumentUri, which uses the authority checks and
 * getDataColumn. The only shared state is the constants, and each method prints its elapsed time
 * only once it passes a fixed threshold.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {
	/**
	 * Mode values read by drawDrawable; any other value makes it draw nothing for a
	 * BitmapDrawable.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_CENTER = 2;
	/**
	 * Log tag for scaleBitmap's messages; its text comes from StringDecoder at class load.
	 */
	private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
	/**
	 * Fills the box by repeating the bitmap through a REPEAT BitmapShader, so a 10x10 bitmap in a
	 * 35x20 box shows 3.5 tiles across and 2 down. If the bitmap is wider or taller than the box,
	 * it is stretched instead, so a tile is never cut on its first repeat.
	 */
	public static void drawTiled(Canvas canvas, Bitmap bmp, int x, int y, int w, int h, Paint  paint) {
		long lStartTime =System.currentTimeMillis();
		final int bmpw = bmp.getWidth();
		if (bmpw > w - x) {
			drawStretched(canvas, bmp, x, y, w, h, paint);
		} else {
			final int bmph = bmp.getHeight();
			if (bmph > h - y) {
				drawStretched(canvas, bmp, x, y, w, h, paint);
			} else {
				// The rect starts at 0,0 because the canvas is moved to x,y first, which also puts
				// the shader's tile origin on the box corner instead of the canvas origin.
				final Rect bounds = new Rect(0, 0, w - x, h - y);
				BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				// The caller's shader is kept and put back after drawing, so the passed Paint
				// leaves as it came.
				Shader orig = paint.getShader();
				paint.setShader(shader);
				canvas.save();
				canvas.translate(x, y);
				canvas.drawRect(bounds, paint);
				paint.setShader(orig);
				canvas.restore();
			}
		}
		// Elapsed milliseconds are printed only past the fixed threshold; every method here ends
		// with this same check.
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
	
	/**
	 * Draws the bitmap at its own size, centered, when it fits both ways. Otherwise it scales the
	 * bitmap evenly to fit inside the box, leaving equal bands on the other axis.
	 */
	public static void drawCentered(Canvas canvas, Bitmap bmp, int x, int y, int w, int h, Paint paint) {
		long lStartTime =System.currentTimeMillis();
		final int bmpw = bmp.getWidth();
		final int bmph = bmp.getHeight();
		final int dw = w - x;
		final int dh = h - y;
		canvas.save();
		if (bmpw <= dw && bmph <= dh) {
			canvas.translate(x + (dw - bmpw) / 2, y + (dh - bmph) / 2);
		} else {
			final float scale;
			// Cross-multiplying asks whether the box is relatively wider than the bitmap without
			// dividing. For a 200x100 box and a 400x100 bitmap, 20000 is not above 40000, so scale
			// = 200/400 = 0.5, and the 200x50 image is moved 25 down.
			if (dw * bmph > dh * bmpw) {
				scale = (float)dh / (float)bmph;
			} else {
				scale = (float)dw / (float)bmpw;
			}
			// Centering uses the scaled size cut to int and is done before scale(), so the offsets
			// are in box pixels.
			canvas.translate(x + (dw - (int)(bmpw * scale)) / 2, y + (dh - (int)(bmph * scale)) / 2);
			canvas.scale(scale, scale);
		}
		canvas.drawBitmap(bmp, 0, 0, paint);
		canvas.restore();
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
	
	/**
	 * Scales each axis on its own to fill the box exactly, so the aspect ratio is not kept. A
	 * 50x20 bitmap in a 100x100 box gets sx = 2 and sy = 5.
	 */
	public static void drawStretched(Canvas canvas, Bitmap bmp, int x, int y, int w, int h, Paint paint) {
		long lStartTime =System.currentTimeMillis();
		final float sx = (float)(w - x) / (float)bmp.getWidth();
		final float sy = (float)(h - y) / (float)bmp.getHeight();
		canvas.save();
		// Translate comes before scale, so x and y are not multiplied by the scale factors.
		canvas.translate(x, y);
		canvas.scale(sx, sy);
		canvas.drawBitmap(bmp, 0, 0, paint);
		canvas.restore();
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
	
	/**
	 * Fills outmat so a bmpw x bmph bitmap maps onto the box, with each axis scaled by box size
	 * over bitmap size times 1.01. The image therefore reaches 1% past the right and bottom edges.
	 * preScale after setTranslate scales points first, then moves them to x,y. Example: bmpw 100
	 * and a box 200 wide give 200 * 1.01 / 100 = 2.02.
	 */
	public static void setScaleTranslate(Matrix outmat, int bmpw, int bmph, int x, int y, int w, int h) {
		long lStartTime =System.currentTimeMillis();
		outmat.setTranslate(x, y);
		outmat.preScale((float)((w - x) * 1.01 / bmpw), (float)((h - y) * 1.01 / bmph));
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * A BitmapDrawable is drawn by mode only if its bitmap exists and is not recycled. A
	 * NinePatchDrawable ignores mode and takes the box as its bounds, which stay set on the
	 * drawable afterwards. Any other Drawable type draws nothing.
	 */
	public static void drawDrawable(Canvas canvas, Drawable dr, int mode, int x, int y, int w, int h, Paint paint) {
		long lStartTime =System.currentTimeMillis();
		if(dr instanceof BitmapDrawable){
			final Bitmap bmp = ((BitmapDrawable)dr).getBitmap();
			if (bmp != null && !bmp.isRecycled()) {
				switch (mode) {
					case MODE_CENTER:
						drawCentered(canvas, bmp, x, y, w, h, paint);
						break;
					case MODE_STRETCH:
						drawStretched(canvas, bmp, x, y, w, h, paint);
						break;
					case MODE_TILE:
						drawTiled(canvas, bmp, x, y, w, h, paint);
						break;
				}
			}
		} else if(dr instanceof NinePatchDrawable){
			dr.setBounds(x, y, w, h);
			dr.draw(canvas);
		}
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
	
	/**
	 * Scales the bitmap evenly so it covers the whole box, centers it, and cuts the overflow with
	 * clipRect. A null bitmap draws nothing. The test is drawCentered's test reversed, so the
	 * larger of the two ratios wins.
	 */
	public static void drawCenterCrop(Canvas canvas, Bitmap bmp, int x, int y, int w, int h, Paint paint) {
		long lStartTime =System.currentTimeMillis();
		if(bmp == null)
		{
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return;
		}
		final int bmpw = bmp.getWidth();
		final int bmph = bmp.getHeight();
		final int dw = w - x;
		final int dh = h - y;
		canvas.save();
		canvas.clipRect(x, y, w, h);
		float scale;
		// For a 100x100 box and a 200x100 bitmap, 10000 < 20000, so scale = 100/100 = 1. The image
		// is then 200 wide, moved by (100 - 200) / 2 = -50, and the clip hides 50 pixels on each
		// side.
		if (dw * bmph < dh * bmpw) {
			scale = (float)dh / (float)bmph;
		} else {
			scale = (float)dw / (float)bmpw;
		}
		canvas.translate(x + (dw - (int)(bmpw * scale)) / 2, y + (dh - (int)(bmph * scale)) / 2);
		canvas.scale(scale, scale);
		canvas.drawBitmap(bmp, 0, 0, paint);
		canvas.restore();
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}
	
	/**
	 * Paints drawable into a new ARGB bitmap of its intrinsic size, then draws badge at its
	 * intrinsic size near the top-right corner, 5dp in from the top and right. Both drawables keep
	 * the bounds set here. A drawable with no intrinsic size reports -1, which createBitmap
	 * rejects.
	 */
	public static Drawable overlayBadge(Context context, Drawable drawable, Drawable badge){
		long lStartTime =System.currentTimeMillis();
	    int h = drawable.getIntrinsicHeight();
	    int w = drawable.getIntrinsicWidth();
	    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    int bh = badge.getIntrinsicHeight();
	    int bw = badge.getIntrinsicWidth();
	    drawable.setBounds(0, 0, w, h);
	    drawable.draw(canvas);
	    canvas.save();
	    // The x offset puts the badge's right edge one inset in from the bitmap's right edge. With
	    // w = 48, bw = 16 and dp2px returning 10, the badge starts at 22.
	    canvas.translate(w-bw-DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F));
	    badge.setBounds(0, 0, bw, bh);
	    badge.draw(canvas);
	    canvas.restore();
	    // This constructor takes no Resources, so setTargetDensity below makes the drawable size
	    // itself for the screen density instead of the default one.
	    BitmapDrawable output=new BitmapDrawable(bitmap);
	    DisplayMetrics dm=context.getResources().getDisplayMetrics();
	    output.setTargetDensity(dm);
	    long lEndTime =System.currentTimeMillis();
	    if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	    return output;
	}
	
	/**
	 * Works like overlayBadge, except the badge sits at the top-left with no inset and no
	 * translated canvas. Any part of a badge larger than drawable is cut off at the bitmap's
	 * edges.
	 */
	public static Drawable combineDrawables(Context context, Drawable drawable, Drawable badge){
		long lStartTime =System.currentTimeMillis();
	    int h = drawable.getIntrinsicHeight();
	    int w = drawable.getIntrinsicWidth();
	    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    int bh = badge.getIntrinsicHeight();
	    int bw = badge.getIntrinsicWidth();
	    drawable.setBounds(0, 0, w, h);
	    drawable.draw(canvas);
	    badge.setBounds(0, 0, bw, bh);
	    badge.draw(canvas);
	    BitmapDrawable output=new BitmapDrawable(bitmap);
	    DisplayMetrics dm=context.getResources().getDisplayMetrics();
	    output.setTargetDensity(dm);
	    long lEndTime =System.currentTimeMillis();
	    if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	    return output;
	}

	
	/**
	 * Returns a new ARGB bitmap of the same size whose corners outside radius pixels are
	 * transparent; a null input returns null. An opaque round rect is drawn first as a mask, then
	 * the source is drawn with SRC_IN, which keeps the source colour only where the mask has
	 * alpha. The grey mask colour never shows.
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float pixels){
		long lStartTime =System.currentTimeMillis();
		if(bitmap == null)
		{
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return null;
		}
		final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Fills the bitmap with transparent black, so everything outside the round rect stays
		// see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, pixels, pixels, paint);
		// The xfermode is set only after the mask is drawn. Set earlier, the mask itself would be
		// drawn SRC_IN over an empty bitmap and nothing would show.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return output;
	}
	
	/**
	 * Like roundCorners, but the output is requestedWidth x requestedHeight. It first picks a
	 * centered source rectangle with the output's aspect ratio, then draws it scaled into the
	 * whole output through the rounded mask. A null bitmap is returned as is.
	 */
	public static Bitmap roundCornersResized(Bitmap bitmap, float pixels, int requestedWidth, int requestedHeight) {
		
		long lStartTime =System.currentTimeMillis();
		if (bitmap == null) {
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return bitmap;
		}
		
		int originalWidth = bitmap.getWidth();
		int originalHeight = bitmap.getHeight();
		int x = 0;
		int y = 0;
		Rect rect = new Rect(x, y, originalWidth, originalHeight);
		if(originalWidth != requestedWidth || originalHeight != requestedHeight) {
			// scale is the single factor at which the source covers the output: the height ratio,
			// or the width ratio if the height ratio leaves the width short. For a 400x200 source
			// and a 100x100 output, scale = 0.5, and 400 * 0.5 = 200 is not below 100, so it
			// stays.
			float scale = requestedHeight/(float) originalHeight;
			if((originalWidth * scale) < requestedWidth) {
				scale = requestedWidth/(float) originalWidth;
			}

			// remainder is the source width beyond what the output can show: 400 - 100 / 0.5 =
			// 200. So x = 100 and the source rect runs from 100 to 300; the height remainder 200 -
			// 200 = 0 keeps y = 0.
			float remainder = originalWidth - ((requestedWidth/ scale));
			// The rect is trimmed only when the scaled source goes past the output. An exact fit
			// keeps the full source.
			if ((originalWidth * scale) - requestedWidth > 0 || (originalHeight * scale) - requestedHeight > 0) {
				x = (remainder > 0 ) ? (int) remainder / 2 : 0;
				remainder = originalHeight - ((requestedHeight/scale));
				y = (remainder > 0) ?(int) remainder / 2 : 0;
				rect.set(x, y, originalWidth-x, originalHeight-y);
			}
		}
		
		Bitmap output = Bitmap.createBitmap(requestedWidth,
				requestedHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();

		// The destination rect covers the whole output, so drawBitmap scales the chosen source
		// rect to fill it.
		Rect tagetRect = new Rect(0, 0, output.getWidth(), output.getHeight());
		RectF rectF = new RectF(tagetRect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, pixels, pixels, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, tagetRect, paint);
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return output;
	}
	
	/**
	 * Returns a requestedWidth x requestedHeight bitmap cut from the center of the evenly scaled
	 * source. A null bitmap, or one already the right size, is returned as the same instance.
	 * Unlike roundCornersResized, it scales the whole bitmap with a Matrix first, then crops in
	 * output pixels.
	 */
	public static Bitmap centerCropBitmap(Bitmap bitmap,int requestedWidth, int requestedHeight) {
		
		long lStartTime =System.currentTimeMillis();
		if (bitmap == null) {
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return bitmap;
		}
		
		int originalWidth = bitmap.getWidth();
		int originalHeight = bitmap.getHeight();
		if(originalWidth==requestedWidth&&originalHeight==requestedHeight) {
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return bitmap;
		}
		
		int x = 0;
		int y = 0;
		Matrix m = new Matrix();
		// This uses the same cover rule as roundCornersResized: the height ratio, switched to the
		// width ratio when the scaled width would fall short. Both axes share one factor.
		float scaleFactorX = requestedHeight/(float) originalHeight;
		float scaleFactorY = scaleFactorX;
		if((originalWidth * scaleFactorX) < requestedWidth) {
			scaleFactorX = requestedWidth/(float) originalWidth;
			scaleFactorY = scaleFactorX;
		}

		m.postScale(scaleFactorX, scaleFactorY);
		// overflow of the scaled bitmap beyond the requested size
		float remainder = (originalWidth * scaleFactorX) - requestedWidth;
		// For a 300x100 source and a 100x100 request, the factor is 1 and the width remainder is
		// 200. The scaled bitmap stays 300x100, x = 100 and y = 0, so the crop starts at column
		// 100.
		if (remainder > 0 || (originalHeight * scaleFactorX) - requestedHeight > 0) {
			bitmap = Bitmap.createBitmap(bitmap, x, y,
					originalWidth, originalHeight, m, true);
			x = (remainder > 0 ) ? (int) remainder / 2 : 0;
			remainder = (originalHeight * scaleFactorX) - requestedHeight;
			y = (remainder > 0) ?(int) remainder / 2 : 0;
			// The requested size is stored in these variables so the final createBitmap uses it as
			// the crop size.
			originalWidth = requestedWidth;
			originalHeight = requestedHeight;
		} else {
			bitmap = Bitmap.createBitmap(bitmap, x, y,
					originalWidth, originalHeight, m, true);
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return bitmap;
		}

		bitmap = Bitmap.createBitmap(bitmap, x, y,
				originalWidth, originalHeight);
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return bitmap;
	}
	
	/**
	 * Decodes the file twice. The first pass uses inJustDecodeBounds to read only the size; the
	 * second uses a power-of-two inSampleSize so both sides stay at or above the requested size.
	 * An IOException such as a missing file returns null, and data BitmapFactory cannot decode
	 * also gives null.
	 */
	public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {

		long lStartTime =System.currentTimeMillis();
		Bitmap bm = null;
		try {
			File file = new File(filePath);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (FileInputStream in = new FileInputStream(file)) {
				BitmapFactory.decodeStream(in, null, options);
			}
			
			// Calculate inSampleSize
			int scale = 1;
			// Doubles scale while one more halving would still leave both sides at least the
			// requested size. For 4000x3000 and 1000x1000: 2000 and 1500 pass, so scale becomes 2.
			// Then 1000 and 750 fail on height, so the result is 2000x1500.
			while (options.outWidth / scale / 2 >= reqWidth
					&& options.outHeight / scale / 2 >= reqHeight)
				scale *= 2;

			// A fresh Options object drops inJustDecodeBounds so the second pass returns pixels.
			options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			// The file is opened again because the first decode used up the earlier stream.
			try (FileInputStream in = new FileInputStream(file)) {
				bm = BitmapFactory.decodeStream(in, null, options);
			}
		} catch (IOException e) {
			e.printStackTrace();
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return null;
		}
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return bm;
	}
	
	/**
	 * Reads the EXIF rotation, decodes a sampled bitmap, and rotates it when the angle is not
	 * zero. Sampling compares maxWidth and maxHeight with the unrotated image. Any exception,
	 * including a null bitmap reaching rotateBitmap, is printed and gives null.
	 */
	public static Bitmap loadRotatedBitmap(String filepath, int maxWidth, int maxHeight) {
		long lStartTime =System.currentTimeMillis();
		try {
			int rotation = readExifRotation(filepath);
			Bitmap bm = decodeSampledBitmap(filepath, maxWidth,
					maxHeight);
			if(rotation!=0) {
				Bitmap roatatedBitmap=rotateBitmap(rotation, bm);
				long lEndTime =System.currentTimeMillis();
				if(lEndTime-lStartTime>1692773678649L)
				{
					System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
				}
				return roatatedBitmap;
			}
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return bm;
		} catch (Exception e) {
			e.printStackTrace();
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return null;
		}
	}

	/**
	 * Turns the orientation attribute into 0, 90, 180 or 270 degrees. Any other value, including
	 * mirrored orientations, gives 0, as does a failed read. Each call logs the result at error
	 * level.
	 */
	public static int readExifRotation(String filePath) {
		long lStartTime =System.currentTimeMillis();
		int rotation = 0;
		try {
			ExifInterface ei = new ExifInterface(filePath);
			int orientation = ei.getAttributeInt(StringDecoder.decode(new byte[]{},new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
			
			switch(orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90: rotation = 90; break;
				case ExifInterface.ORIENTATION_ROTATE_180: rotation = 180; break;
				case ExifInterface.ORIENTATION_ROTATE_270: rotation = 270; break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Log.e(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})+rotation);
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return rotation;
	}

	/**
	 * Returns a new bitmap turned clockwise by rotation degrees; createBitmap fits the result to
	 * the turned bounds, so 90 or 270 swaps width and height. The source bitmap is left as it is.
	 */
	public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
		long lStartTime =System.currentTimeMillis();
		Matrix matrix = new Matrix();
		matrix.postRotate(rotation);
		Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), 
				bitmap.getHeight(), matrix, true);
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return rotatedBitmap;
	}
	
	/**
	 * From KitKat on, the whole job goes to getPathFromDocumentUri. On older releases, a Uri whose
	 * text from index 10 starts with the decoded prefix returns null, and a Uri string shorter
	 * than 10 characters makes substring throw. Any other Uri is queried for the DATA column of
	 * its first row.
	 */
	public static String getPathFromUri(Context context,Uri uri) {
		long lStartTime =System.currentTimeMillis();
		boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		if (isKitKat) {
			String result=getPathFromDocumentUri(context, uri);
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return result;
		} else {
			String filePath = null;
			if(uri!=null){
				String url=uri.toString();
				String type_string=url.substring(10, url.length());
				if(type_string.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))){
					long lEndTime =System.currentTimeMillis();
					if(lEndTime-lStartTime>1692773678649L)
					{
						System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
					}
					return null;
				}
			}
			String[] proj ={MediaStore.Images.Media.DATA};
			// A null cursor leaves filePath null; otherwise the first row's DATA value is the
			// path, and the cursor is closed once read.
			Cursor cursor = context.getContentResolver().query(uri, proj,null,null,null);
			if(cursor != null){
				cursor.moveToFirst();
				int column_index=cursor.getColumnIndex(proj[0]);
				filePath=cursor.getString(column_index);
				cursor.close();
			}
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return filePath;
		}
	}
	
	/**
	 * Tries document Uris first, by authority: external storage, then downloads, then media. Next
	 * it tries Uris with the first decoded scheme, through isGooglePhotosUri or getDataColumn,
	 * then the second decoded scheme through getPath. Any other Uri, or a document Uri whose
	 * authority or type matches nothing, returns null.
	 */
	public static String getPathFromDocumentUri(Context context,Uri uri) {
		long lStartTime =System.currentTimeMillis();
		int sdk = Build.VERSION.SDK_INT;
		String filePath=null;
		if (sdk >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				// The document id is split on a decoded separator; split[0] is the type and
				// split[1] is the rest of the id.
				final String[] split = docId.split(StringDecoder.decode(new byte[]{},new byte[]{}));
				final String type = split[0];
				if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(type)) {
					// Only a type equal to the decoded name is mapped under the external storage
					// directory. Other types fall through to the final null.
					filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},new byte[]{}) + split[1];
					long lEndTime =System.currentTimeMillis();
					if(lEndTime-lStartTime>1692773678649L)
					{
						System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
					}
					return filePath;
				}
	
			} else if (isDownloadsDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);
				// newer platforms give ids that are not numbers; their path stays unknown
				if (TextUtils.isDigitsOnly(id)) {
					// The numeric id is added to a decoded base Uri, and that row's DATA column is
					// the path.
					final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{},new byte[]{})), Long.valueOf(id));
					filePath=getDataColumn(context, contentUri, null, null);
				}
				long lEndTime =System.currentTimeMillis();
				if(lEndTime-lStartTime>1692773678649L)
				{
					System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
				}
				return filePath;
			} else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(StringDecoder.decode(new byte[]{},new byte[]{}));
				final String type = split[0];
	
				// contentUri stays null for a type that matches none of the three names, and that
				// null is passed on to getDataColumn.
				Uri contentUri = null;
				if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
				    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
				    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(type)) {
				    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}
				// The selection, with split[1] as its only argument, picks the single row in the
				// chosen media collection.
				final String selection = StringDecoder.decode(new byte[]{},new byte[]{});
				final String[] selectionArgs = new String[] {split[1]};
				filePath= getDataColumn(context,contentUri, selection, selectionArgs);
				long lEndTime =System.currentTimeMillis();
				if(lEndTime-lStartTime>1692773678649L)
				{
					System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
				}
				return filePath;
			}
		} else if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			if (isGooglePhotosUri(uri))
			{
				long lEndTime =System.currentTimeMillis();
				if(lEndTime-lStartTime>1692773678649L)
				{
					System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
				}
				// For a Uri that isGooglePhotosUri accepts, the last path segment is returned as
				// the path with no query.
				return uri.getLastPathSegment();
			}
			filePath= getDataColumn(context, uri, null, null);
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return filePath;
		} else if (StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
			// For the second scheme, the Uri's own path is the file path.
			filePath= uri.getPath();
			long lEndTime =System.currentTimeMillis();
			if(lEndTime-lStartTime>1692773678649L)
			{
				System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return filePath;
		}
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return null;
	}
	

  /**
   * Queries uri for the DATA column and returns the first row's value, or null when the cursor is
   * null or empty. getColumnIndexOrThrow throws if the result lacks that column, and exceptions
   * from query reach the caller. The finally block closes the cursor on every exit, including the
   * early return.
   */
  public static String getDataColumn(Context context, Uri uri, String selection,
      String[] selectionArgs) {
      long lStartTime =System.currentTimeMillis();
      Cursor cursor = null;
      final String[] projection = {MediaStore.Images.Media.DATA};

      try {
          cursor = context.getContentResolver().query(uri, projection,
                  selection, selectionArgs, null);
          if (cursor != null && cursor.moveToFirst()) {
              final int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
              return cursor.getString(column_index);
          }
      } 
      finally {
          if (cursor != null)
              cursor.close();
          long lEndTime =System.currentTimeMillis();
          if(lEndTime-lStartTime>1692773678649L)
          {
              System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
      }
      return null;
  }

  /**
   * Compares the Uri's authority with a fixed decoded string, and getPathFromDocumentUri uses it
   * to choose its first branch. A null authority gives false, because equals(null) is false.
   */
  public static boolean isExternalStorageDocument(Uri uri) {
      long lStartTime =System.currentTimeMillis();
      boolean result=StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
      long lEndTime =System.currentTimeMillis();
      if(lEndTime-lStartTime>1692773678649L)
      {
          System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
      return result;
  }

  /**
   * Uses the same authority comparison with its own decoded string. It selects the branch that
   * needs a digits-only document id.
   */
  public static boolean isDownloadsDocument(Uri uri) {
      long lStartTime =System.currentTimeMillis();
      boolean result=StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
      long lEndTime =System.currentTimeMillis();
      if(lEndTime-lStartTime>1692773678649L)
      {
          System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
      return result;
  }

  /**
   * Uses the same authority comparison, and it selects the branch that splits the id into a media
   * type and a row id.
   */
  public static boolean isMediaDocument(Uri uri) {
      long lStartTime =System.currentTimeMillis();
      boolean result=StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
      long lEndTime =System.currentTimeMillis();
      if(lEndTime-lStartTime>1692773678649L)
      {
          System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
      return result;
  }

  /**
   * Uses the same authority comparison. On a match, getPathFromDocumentUri returns the last path
   * segment instead of querying.
   */
  public static boolean isGooglePhotosUri(Uri uri) {
      long lStartTime =System.currentTimeMillis();
      boolean result=StringDecoder.decode(new byte[]{},new byte[]{}).equals(uri.getAuthority());
      long lEndTime =System.currentTimeMillis();
      if(lEndTime-lStartTime>1692773678649L)
      {
          System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
      }
      return result;
  }

  /**
   * Encodes the bitmap as PNG and returns the bytes. PNG is lossless, so the quality of 100 has no
   * effect. Any exception, including a null bitmap, is printed and gives null.
   */
  public static byte[] bitmapToBytes(Bitmap bitmap)
  {
      long lStartTime =System.currentTimeMillis();
      ByteArrayOutputStream outputStream = null;
      byte[] byteArray=null;
      try {
          outputStream = new ByteArrayOutputStream();
          bitmap.compress(Bitmap.CompressFormat.PNG,100, outputStream);
          byte[] buffer = outputStream.toByteArray();
          byteArray=buffer;
      } catch (Exception e) {
          e.printStackTrace();
      } finally {
          if (outputStream!=null) {
              try {
                  outputStream.close();
              } catch (IOException e) {
                  e.printStackTrace();
              }
          }
          long lEndTime =System.currentTimeMillis();
          if(lEndTime-lStartTime>1692773678649L)
          {
              System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
          }
      }
      return byteArray;
  }
  
  /**
   * Returns a filtered bitmap of exactly width x height, or the same instance when the size
   * already matches. A null input, running out of memory, or any other exception such as a zero or
   * negative size returns null, and each failure is logged under TAG.
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		long lStartTime =System.currentTimeMillis();
		Bitmap scaledBitmap = null;
		try {
			if (bitmap == null) {
				Log.i(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
				long lEndTime =System.currentTimeMillis();
				if(lEndTime-lStartTime>1692773678649L)
				{
					System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
				}
				return null;
			}
			if(width==bitmap.getWidth()&&height==bitmap.getHeight()) {
				long lEndTime =System.currentTimeMillis();
				if(lEndTime-lStartTime>1692773678649L)
				{
					System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
				}
				return bitmap;
			}
			scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		} catch (OutOfMemoryError e) {
			Log.i(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
		} catch (Exception e) {
			Log.i(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return scaledBitmap;
	}
  
  /**
   * Multiplies each side by scaleFactor and cuts the result toward zero before calling
   * scaleBitmap, so 101x50 at 0.5 becomes 50x25. A factor of 1 returns the same instance, and a
   * null bitmap throws here before scaleBitmap's null check.
   */
  public static Bitmap scaleBitmapByFactor(Bitmap bitmap,float scaleFactor)
	{
		long lStartTime =System.currentTimeMillis();
		final int width=(int)(bitmap.getWidth()*scaleFactor);
		final int height=(int)(bitmap.getHeight()*scaleFactor);
		Bitmap result=scaleBitmap(bitmap, width, height);
		long lEndTime =System.currentTimeMillis();
		if(lEndTime-lStartTime>1692773678649L)
		{
			System.out.println((lEndTime-lStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return result;
	}
}
