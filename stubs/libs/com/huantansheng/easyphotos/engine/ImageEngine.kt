// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: the image
// engine an album is created with. The stand-in's album lists names, so it loads no images.
package com.huantansheng.easyphotos.engine

interface ImageEngine
