JDK := $(dir $(realpath $(shell which javac)))../include
CP := build:/usr/share/java/junit4.jar

test:
	javac -d build -cp $(CP) src/*/java/syraren/animation/cal3d/*.java
	g++ -O2 -shared -fPIC -I$(JDK) -I$(JDK)/linux -o build/libCalSkinJNI.so src/main/cpp/CalSkinJNI.cpp -lmeshoptimizer
	java -Djava.library.path=build -cp $(CP) org.junit.runner.JUnitCore syraren.animation.cal3d.CalSkinTest
