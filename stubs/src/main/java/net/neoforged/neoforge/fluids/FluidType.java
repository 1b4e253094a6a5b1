// Stand-in for NeoForge's FluidType: a fluid's physical properties.
package net.neoforged.neoforge.fluids;

public class FluidType {
    /** The types NeoForge gives the vanilla fluids. */
    public static final FluidType EMPTY = new FluidType(Properties.create().density(0).viscosity(0));
    public static final FluidType WATER = new FluidType(Properties.create());
    public static final FluidType LAVA = new FluidType(Properties.create().density(3000).viscosity(6000).temperature(1300));

    private final int density;
    private final int viscosity;
    private final int temperature;

    /**
     * This stub keeps only density, viscosity and temperature, while NeoForge's FluidType carries
     * many more properties, such as light level and sounds.
     */
    public FluidType(Properties properties) {
        this.density = properties.density;
        this.viscosity = properties.viscosity;
        this.temperature = properties.temperature;
    }

    public int getDensity() {
        return density;
    }

    public int getViscosity() {
        return viscosity;
    }

    public int getTemperature() {
        return temperature;
    }

    public static final class Properties {
        private int density = 1000;
        private int viscosity = 1000;
        private int temperature = 300;

        public static Properties create() {
            return new Properties();
        }

        public Properties density(int density) {
            this.density = density;
            return this;
        }

        public Properties viscosity(int viscosity) {
            this.viscosity = viscosity;
            return this;
        }

        public Properties temperature(int temperature) {
            this.temperature = temperature;
            return this;
        }
    }
}
