package com.bytedance.eai.oralengine.ailab
