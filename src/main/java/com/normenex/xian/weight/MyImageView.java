/*
 * An ImageView that downloads an image URL into a file on a background task and then decodes that
 * file and shows it on the UI thread. The two static helpers pass null along for missing, empty or
 * undecodable data, and in that case the view keeps its current image.
 */
package com.normenex.xian.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.normenex.xian.tools.NormenexAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class MyImageView extends ImageView{
	private Context mContext;


	public MyImageView(Context context) {
		super(context);
		this.mContext = context;
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
	}

	public void loadNetworkImage(final String imgUrl,final String saveFileLocation){
		new NormenexAsyncTask(){
			@Override
			protected Object doInBackground(Object... params) {
				File saveFile = new File(saveFileLocation);
				// Creates any missing parent directories so that FileOutputStream can create the
				// file.
				saveFile.getParentFile().mkdirs();
				// Copies the response body into the file in 8192-byte chunks, and both streams
				// close even when an exception is thrown.
				try (InputStream in = new URL(imgUrl).openStream(); OutputStream out = new FileOutputStream(saveFile)) {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				} catch (IOException e) {
					// A failed download still reaches onPostExecute, which then reads a missing or
					// partial file.
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				// onPostExecute runs on the UI thread, which is why setImageBitmap can be called
				// from here.
				loadNativeImage(saveFileLocation);
			}
		}.execute();
	}
	public void loadNativeImage(String imgPath){
		byte[] data=getDataFromFile(imgPath);
		Bitmap bitmap=bytesToBitmap(data);
		// A null bitmap leaves the previously shown image in place.
		if(bitmap!=null){
			setImageBitmap(bitmap);
		}
	}
	
	
	
	/**
	 * @param 根据文件路径获取图片数据
	 * @return 文件不存在、为空或读取失败时返回null
	 */
	public static byte[] getDataFromFile(String fileLocation) {
		byte[] data = null;
		File file = new File(fileLocation);
		try (FileInputStream fileIps = new FileInputStream(file)) {
			/**
			 * Please make sure file location is exist before invoke get data
			 * method
			 */
			// Sizes over Integer.MAX_VALUE bytes overflow this int cast.
			final int fileSize = (int) file.length();

			// An empty file returns null, so bytesToBitmap is never handed a zero-length array.
			if (fileSize == 0) {
				return data;
			}

			data = new byte[fileSize];
			fileIps.read(data);

		} catch (FileNotFoundException e) {

		} catch (IOException e) {
			// Any other read error also yields null rather than a half-filled array.
			data = null;
			e.printStackTrace();
		}
		return data;
	}
	
	
	/**
	 * @param 图片的字节流数据转换成Bitmap的方法
	 * 
	 * @return Bitmap允许为Null
	 * */
	public static Bitmap bytesToBitmap(byte[] data) {
		Bitmap bitMap = null;
		// Null or empty input skips decoding and returns null.
		if (data != null && data.length != 0) {
			try {
				bitMap = BitmapFactory.decodeByteArray(data, 0, data.length);
			} catch (OutOfMemoryError e) {
				// An out-of-memory decode is absorbed: it asks for a collection and returns null
				// instead of throwing.
				System.gc();
				bitMap = null;
				e.printStackTrace();
			}
		}
		return bitMap;

	}
}
